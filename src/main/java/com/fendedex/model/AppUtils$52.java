package com.fendedex.model;

final class AppUtils$52 implements Runnable{
	private final String key;
	private final String value;
	AppUtils$52(String key,String value){
		this.key = key;
		this.value = value;
	}
	@Override
	public void run() {
		AppUtils.googleCalls.updateValue(key, value);
	}
	
}
