package com.fendedex.model;

final class SubmitTextScoreTask implements Runnable{
	private final String key;
	private final int score;
	private final String value;
	SubmitTextScoreTask(String key,int score,String value){
		this.key = key;
		this.score = score;
		this.value = value;
		
	}
	@Override
	public void run() {
		AppUtils.googleCalls.submitScore(key, score, value);
	}
}
