/*
 * A one-method message sink; DebugLog is its only shown implementation.
 */
package com.valvizo.log;

/**
 * Where NtfUtil.SaveLogServer sends its messages.
 */
public interface IPcpLog {
	void log(String data);
}
