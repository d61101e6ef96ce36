package com.fendedex.model;

final class AppUtils$53 implements Runnable{
	private final ArgCallback callback;
	
	AppUtils$53(ArgCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		AppUtils.googleCalls.query(callback);
	}
}
