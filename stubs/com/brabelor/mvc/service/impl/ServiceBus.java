// Stand-in for the framework's service base class: builds the TransferStruct of a service call.
package com.brabelor.mvc.service.impl;

import com.brabelor.mvc.pojo.communicate.TransferStruct;
import com.brabelor.mvc.service.IServiceBus;

public class ServiceBus<T> {

	/**
	 * stackTrace[1] is the calling service method (stackTrace[0] is Thread.getStackTrace); the call
	 * is named by its class's interface that extends IServiceBus.
	 */
	protected TransferStruct getPostServerTransObj(StackTraceElement[] stackTrace, Object... params) throws ClassNotFoundException {
		StackTraceElement caller = stackTrace[1];
		String serviceName = caller.getClassName();
		for (Class<?> face : Class.forName(serviceName).getInterfaces()) {
			if (IServiceBus.class.isAssignableFrom(face)) {
				serviceName = face.getName();
			}
		}
		return new TransferStruct(serviceName, caller.getMethodName(), params);
	}
}
