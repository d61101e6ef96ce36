package com.fendedex.model;

final class AppUtils$50 implements Runnable{
	private final String key;
	private final String value;
	AppUtils$50(String key,String value){
		this.key = key;
		this.value = value;
		
	}
	@Override
	public void run() {
		AppUtils.googleCalls.putValue(key, value);
	}
	
}
