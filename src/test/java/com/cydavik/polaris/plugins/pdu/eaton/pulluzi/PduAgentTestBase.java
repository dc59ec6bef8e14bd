package com.cydavik.polaris.plugins.pdu.eaton.pulluzi;

import com.cydavik.polaris.plugins.pdu.api.AbstractAccountFactory;
import com.cydavik.polaris.plugins.pdu.api.AccountFactory.AccountType;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.PduAgent;

/**
 * Starts the plug-in once, and the PDU stand-in on a free loopback port per test.
 */
public abstract class PduAgentTestBase
{
	static final Path SHIPPED_DATA = Paths.get("stubs/pulluzi-pdu.txt");

	private static Activator s_activator;
	private PduAgent m_agent;

	@BeforeClass
	public static void startPlugin() throws Exception
	{
		s_activator = new Activator();
		s_activator.start(null);
	}

	@AfterClass
	public static void stopPlugin() throws Exception
	{
		s_activator.stop(null);
	}

	@After
	public void stopAgent() throws Exception
	{
		if (m_agent != null) {
			m_agent.stop();
		}
	}

	/** Starts the stand-in on the given lines, with community "public". */
	void startAgent(List<String> lines) throws Exception
	{
		Path data = Files.createTempFile("pdu", ".txt");
		data.toFile().deleteOnExit();
		Files.write(data, lines);
		m_agent = new PduAgent("127.0.0.1/0", "public", data);
		System.setProperty("snmp.port", String.valueOf(m_agent.getPort()));
	}

	/** The shipped data without the lines that contain any of the given OIDs. */
	static List<String> shippedWithout(String... oids) throws Exception
	{
		return Files.readAllLines(SHIPPED_DATA).stream()
				.filter(line -> { for (String oid : oids) if (line.startsWith(oid + " ")) return false; return true; })
				.collect(Collectors.toList());
	}

	/** An identity with credentials for the given community. */
	static Identity identity(String modelName, String community)
	{
		Identity identity = new Identity("127.0.0.1", modelName);
		AbstractAccountFactory.getInstance().putCredentials(AccountType.SNMP, identity, new Credentials(community));
		return identity;
	}
}
