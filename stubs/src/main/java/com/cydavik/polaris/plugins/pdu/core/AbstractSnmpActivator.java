// Stand-in for the host's API: the base activator that opens the plug-in's shared SNMP session.
package com.cydavik.polaris.plugins.pdu.core;

import java.io.IOException;

import org.osgi.framework.BundleActivator;
import org.snmp4j.Snmp;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public abstract class AbstractSnmpActivator implements BundleActivator
{
	private static AbstractSnmpActivator s_instance = null;

	private SnmpSessionManager m_sessionManager = null;

	public static AbstractSnmpActivator getInstance()
	{
		return s_instance;
	}

	public SnmpSessionManager getSnmpSessionManager()
	{
		return m_sessionManager;
	}

	protected void activateSnmp()
		throws IOException
	{
		Snmp snmp = new Snmp(new DefaultUdpTransportMapping());
		snmp.listen();
		m_sessionManager = new SnmpSessionManager(snmp);
		s_instance = this;
	}

	protected void deactivateSnmp()
		throws IOException
	{
		if (m_sessionManager != null) {
			m_sessionManager.getSnmpSession().close();
			m_sessionManager = null;
		}
	}
}
