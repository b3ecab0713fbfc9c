// Stand-in for the framework's constant base class: empty.
package com.brabelor.framework.common;

public class YssConstant {
}
