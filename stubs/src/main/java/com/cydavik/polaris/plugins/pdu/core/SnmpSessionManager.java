// Stand-in for the host's API: holds the SNMP session that the activator opened.
package com.cydavik.polaris.plugins.pdu.core;

import org.snmp4j.Snmp;

public class SnmpSessionManager
{
	private final Snmp m_snmp;

	SnmpSessionManager(Snmp snmp)
	{
		m_snmp = snmp;
	}

	public Snmp getSnmpSession()
	{
		return m_snmp;
	}
}
