// Stand-in for the host's API: the credentials that the host holds for each target.
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

public interface AccountFactory
{
	enum AccountType { SNMP, SNMPV3 }

	Credentials getCredentials(AccountType type, Identity identity) throws PluginApiPersistenceException;
}
