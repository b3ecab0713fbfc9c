// Stand-in for the framework's service marker interface.
package com.brabelor.mvc.service;

public interface IServiceBus {
}
