// Stand-in for the host's API: a failure to read stored settings.
package com.cydavik.ccnoc.common.java;

public class PersistenceException extends Exception
{
	public PersistenceException(String message)
	{
		super(message);
	}
}
