package com.fendedex.model;

final class AppUtils$51 implements Runnable{
	private final String key;
	private final int score;
	private final String value;
	AppUtils$51(String key,int score,String value){
		this.key = key;
		this.score = score;
		this.value = value;
		
	}
	@Override
	public void run() {
		AppUtils.googleCalls.submitScore(key, score, value);
	}
}
