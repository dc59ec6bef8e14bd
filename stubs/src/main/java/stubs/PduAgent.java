// Stand-in for the PDU: an SNMPv2c agent that answers GET from a data file of "OID = value" lines.
package stubs;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Unlike an SNMPv2c agent, it answers only GET; GETNEXT, GETBULK and SET get no reply.
 */
public class PduAgent implements CommandResponder
{
	private final OctetString m_community;
	private final Path m_dataFile;
	private final DefaultUdpTransportMapping m_transport;
	private final Snmp m_snmp;

	/**
	 * Listens on the given address/port (port 0 takes a free one); the data file is read again for
	 * every request, so a changed file shows in the next answer.
	 */
	public PduAgent(String address, String community, Path dataFile)
		throws IOException
	{
		m_community = new OctetString(community);
		m_dataFile = dataFile;
		m_transport = new DefaultUdpTransportMapping(new UdpAddress(address));
		m_snmp = new Snmp(m_transport);
		m_snmp.addCommandResponder(this);
		m_snmp.listen();
	}

	public int getPort()
	{
		return m_transport.getListenAddress().getPort();
	}

	public void stop()
		throws IOException
	{
		m_snmp.close();
	}

	private Map<OID, Variable> load()
		throws IOException
	{
		Map<OID, Variable> data = new HashMap<>();
		for (String line : Files.readAllLines(m_dataFile)) {
			int eq = line.indexOf('=');
			if (eq < 0 || line.trim().startsWith("#")) {
				continue;
			}
			String value = line.substring(eq + 1).trim();
			// Only Integer32 or OctetString values come back, so an OID-typed object such as
			// sysObjectID arrives as text, unlike on a device.
			data.put(new OID(line.substring(0, eq).trim()),
					value.matches("-?\\d+") ? new Integer32(Integer.parseInt(value)) : new OctetString(value));
		}
		return data;
	}

	public <A extends org.snmp4j.smi.Address> void processPdu(CommandResponderEvent<A> event)
	{
		PDU request = event.getPDU();
		if (request == null || request.getType() != PDU.GET || !m_community.equals(new OctetString(event.getSecurityName()))) {
			return;
		}
		event.setProcessed(true);
		try {
			Map<OID, Variable> data = load();
			PDU response = new PDU(request);
			response.setType(PDU.RESPONSE);
			for (VariableBinding vb : response.getVariableBindings()) {
				Variable value = data.get(vb.getOid());
				// Any missing OID gets noSuchObject; an agent gives noSuchInstance when only the
				// instance is missing.
				vb.setVariable(value == null ? Null.noSuchObject : value);
			}
			event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(), event.getSecurityModel(),
					event.getSecurityName(), event.getSecurityLevel(), response, event.getMaxSizeResponsePDU(),
					event.getStateReference(), new StatusInformation());
		} catch (Exception e) {
			System.err.println("PDU stand-in: no answer sent: " + e);
		}
	}

	public static void main(String[] args)
		throws Exception
	{
		if (args.length != 3) {
			System.err.println("usage: PduAgent <address/port> <community> <data file>");
			System.exit(2);
		}
		new PduAgent(args[0], args[1], Paths.get(args[2]));
		System.out.println("PDU stand-in answering SNMPv2c GET on " + args[0] + " from " + args[2]);
		Thread.currentThread().join();
	}
}
