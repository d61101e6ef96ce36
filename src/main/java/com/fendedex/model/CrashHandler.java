package com.fendedex.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final Logger logger = LoggerFactory
			.getLogger(CrashHandler.class);
	private static CrashHandler instance = new CrashHandler();
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	protected static CrashHandler getInstance() {
		return instance;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		logger.error("[" + dateFormat.format(new Date()) + "]:{}", e);
		AppUtils.reportErrorAsync(e);
	}
}
