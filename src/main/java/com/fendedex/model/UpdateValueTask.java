package com.fendedex.model;

final class UpdateValueTask implements Runnable{
	private final String key;
	private final String value;
	UpdateValueTask(String key,String value){
		this.key = key;
		this.value = value;
	}
	@Override
	public void run() {
		AppUtils.googleCalls.updateValue(key, value);
	}
	
}
