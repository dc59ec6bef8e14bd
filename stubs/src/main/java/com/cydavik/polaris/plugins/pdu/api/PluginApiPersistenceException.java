// Stand-in for the host's API: a failure of the host's store behind the plug-in API.
package com.cydavik.polaris.plugins.pdu.api;

public class PluginApiPersistenceException extends Exception
{
	public PluginApiPersistenceException(String message)
	{
		super(message);
	}
}
