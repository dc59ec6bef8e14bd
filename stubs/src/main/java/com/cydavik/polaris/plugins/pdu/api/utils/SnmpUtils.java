// Stand-in for the host's API: SNMPv2c GET of scalars over the plug-in's session; the port comes from the setting snmp.port.
package com.cydavik.polaris.plugins.pdu.api.utils;

import com.cydavik.polaris.plugins.pdu.api.data.Credentials;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class SnmpUtils
{
	private final Snmp m_snmp;

	public SnmpUtils(Snmp snmp)
	{
		m_snmp = snmp;
	}

	/**
	 * Reads each binding at its .0 instance; the answer maps the binding's name in the mapping to the
	 * value's text, leaving out what the device lacks.
	 */
	public Map<String, String> collectScalarData(String ipAddress, Credentials credentials, VariableBinding[] varbinds,
			Map<VariableBinding, String> mapping, int requestId, boolean scalar)
		throws SnmpProtocolException
	{
		CommunityTarget<UdpAddress> target = new CommunityTarget<>(
				new UdpAddress(ipAddress + "/" + System.getProperty("snmp.port", "161")), new OctetString(credentials.getUserName()));
		target.setVersion(SnmpConstants.version2c);
		target.setTimeout(1000);
		target.setRetries(0);
		PDU request = new PDU();
		for (VariableBinding varbind : varbinds) {
			OID oid = varbind.getOid();
			request.add(new VariableBinding(oid.last() == 0 ? oid : new OID(oid).append(0)));
		}
		ResponseEvent<UdpAddress> event;
		try {
			event = m_snmp.get(request, target);
		} catch (IOException e) {
			throw new SnmpProtocolException("SNMP GET to " + ipAddress + " failed: " + e.getMessage());
		}
		PDU response = event.getResponse();
		if (response == null) {
			throw new SnmpProtocolException("No SNMP answer from " + ipAddress);
		}
		Map<String, String> values = new HashMap<>();
		for (int i = 0; i < varbinds.length && i < response.size(); i++) {
			Variable value = response.get(i).getVariable();
			if (!value.isException()) {
				values.put(mapping.get(varbinds[i]), value.toString());
			}
		}
		return values;
	}
}
