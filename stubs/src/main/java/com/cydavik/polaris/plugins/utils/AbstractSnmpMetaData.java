// Stand-in for the host's API: the base of a plug-in's SNMP metadata, on the plug-in's session.
package com.cydavik.polaris.plugins.utils;

import com.cydavik.polaris.plugins.pdu.api.utils.SnmpUtils;

public abstract class AbstractSnmpMetaData
{
	private final SnmpUtils m_snmpUtils;
	private final String m_logCategory;

	protected AbstractSnmpMetaData(SnmpUtils snmpUtils, String logCategory)
	{
		m_snmpUtils = snmpUtils;
		m_logCategory = logCategory;
	}
}
