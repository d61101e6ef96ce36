/*
 * Receives login and pay results as JSON strings.
 */
package org.cocos2dx.cpp;

public interface IFendeDexCallback {
	public abstract void loginCallback(String res);
	public abstract void payCallback(String res);
}
