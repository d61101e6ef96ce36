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
	// The handler before this one, which ends the process.
	private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

	protected static CrashHandler getInstance() {
		return instance;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		logger.error("[" + dateFormat.format(new Date()) + "]:{}", e);
		// Saved before the process ends; the sending is queued and is tried again at the next start.
		new ErrorReportTask(e).run();
		if (previous != null) {
			previous.uncaughtException(t, e);
		}
	}
}
