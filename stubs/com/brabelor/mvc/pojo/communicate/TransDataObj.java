// Stand-in for the framework's reply structure: the called method's result as a String.
package com.brabelor.mvc.pojo.communicate;

public class TransDataObj {
	private String retValue;

	public TransDataObj(String retValue) {
		this.retValue = retValue;
	}

	public String getRetValue() {
		return retValue;
	}
}
