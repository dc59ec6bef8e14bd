// Stand-in for the host's API: an in-memory credential store, filled by whoever plays the host.
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAccountFactory implements AccountFactory
{
	private static final AbstractAccountFactory s_instance = new AbstractAccountFactory() {};

	private final Map<AccountType, Map<Identity, Credentials>> m_credentials = new HashMap<>();

	public static AbstractAccountFactory getInstance()
	{
		return s_instance;
	}

	public synchronized void putCredentials(AccountType type, Identity identity, Credentials credentials)
	{
		m_credentials.computeIfAbsent(type, t -> new HashMap<>()).put(identity, credentials);
	}

	public synchronized Credentials getCredentials(AccountType type, Identity identity)
		throws PluginApiPersistenceException
	{
		Map<Identity, Credentials> byIdentity = m_credentials.get(type);
		return byIdentity == null ? null : byIdentity.get(identity);
	}
}
