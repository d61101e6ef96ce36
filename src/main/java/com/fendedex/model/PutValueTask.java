package com.fendedex.model;

final class PutValueTask implements Runnable{
	private final String key;
	private final String value;
	PutValueTask(String key,String value){
		this.key = key;
		this.value = value;
		
	}
	@Override
	public void run() {
		AppUtils.googleCalls.putValue(key, value);
	}
	
}
