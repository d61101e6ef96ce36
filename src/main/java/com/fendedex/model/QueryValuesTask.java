package com.fendedex.model;

final class QueryValuesTask implements Runnable{
	private final ArgCallback callback;
	
	QueryValuesTask(ArgCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		AppUtils.googleCalls.query(callback);
	}
}
