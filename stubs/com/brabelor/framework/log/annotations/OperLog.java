// Stand-in for the framework's operation-log annotation: it only marks a method.
package com.brabelor.framework.log.annotations;

public @interface OperLog {
	boolean Ignore() default false;
}
