// Stand-in for the framework's call structure: which service method is called, with which params.
package com.brabelor.mvc.pojo.communicate;

public class TransferStruct {
	private String serviceName;
	private String methodName;
	private Object[] params;

	public TransferStruct(String serviceName, String methodName, Object[] params) {
		this.serviceName = serviceName;
		this.methodName = methodName;
		this.params = params;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getMethodName() {
		return methodName;
	}

	public Object[] getParams() {
		return params;
	}
}
