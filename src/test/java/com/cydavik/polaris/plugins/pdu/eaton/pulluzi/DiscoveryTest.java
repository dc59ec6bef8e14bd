/*
 * Tests Discovery against the SNMP agent that PduAgentTestBase starts on loopback with the
 * community public, using the activator that base class starts once per class. Each discover test
 * starts the agent from the shipped data, or an edited copy, and checks status, supported flag,
 * model name and operational status together through assertResult. One test stops and restarts the
 * activator to check that its session manager is dropped and rebuilt.
 */
package com.cydavik.polaris.plugins.pdu.eaton.pulluzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydavik.polaris.data.pdudescriptor.types.OperationalStatusTypes;
import com.cydavik.polaris.plugins.pdu.api.data.Constants.DiscoverStatusEnum;
import com.cydavik.polaris.plugins.pdu.api.data.DiscoverResults;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.core.AbstractSnmpActivator;

import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class DiscoveryTest extends PduAgentTestBase
{
	private static final String SYSOID = "1.3.6.1.4.1.20677.3.1.1";

	@Test
	public void startOpensTheSharedSessionForMetaDataAndStopClosesIt() throws Exception
	{
		Activator activator = (Activator) AbstractSnmpActivator.getInstance();
		assertNotNull(activator.getSnmpSessionManager().getSnmpSession());
		new MetaData();
		activator.stop(null);
		assertNull(activator.getSnmpSessionManager());
		// Restarted because every test in the class shares this activator, which PduAgentTestBase
		// starts only once.
		activator.start(null);
		assertNotNull(activator.getSnmpSessionManager().getSnmpSession());
	}

	@Test
	public void recognisesTheSysObjectIdAndItsDescendants()
	{
		Discovery discovery = new Discovery();
		assertTrue(discovery.requiresSnmpProtocol());
		assertTrue(discovery.supportsSystemObjectId(SYSOID));
		assertTrue(discovery.supportsSystemObjectId(SYSOID + ".2"));
		assertFalse(discovery.supportsSystemObjectId("1.3.6.1.4.1.534.6.6.7"));
	}

	@Test
	public void discoversTheShippedUnit() throws Exception
	{
		startAgent(Files.readAllLines(SHIPPED_DATA));
		assertResult(new Discovery().discover(identity(null, "public"), SYSOID),
				DiscoverStatusEnum.Success, true, "Eaton-Pulluzi-Default", OperationalStatusTypes.OK);
	}

	@Test
	public void withoutCredentialsDiscoveryIsNotAuthorised() throws Exception
	{
		startAgent(Files.readAllLines(SHIPPED_DATA));
		assertResult(new Discovery().discover(new Identity("127.0.0.1", null), SYSOID),
				DiscoverStatusEnum.Failed_NoCredentials, false, null, OperationalStatusTypes.NOAUTH);
	}

	@Test
	public void aDeviceThatDoesNotAnswerIsNotContacted() throws Exception
	{
		startAgent(Files.readAllLines(SHIPPED_DATA));
		// The agent is started with the community public, so private gets no reply and the result
		// is NOCONTACT rather than NOAUTH.
		assertResult(new Discovery().discover(identity(null, "private"), SYSOID),
				DiscoverStatusEnum.Failed, false, null, OperationalStatusTypes.NOCONTACT);
	}

	@Test
	public void aDeviceWithAnotherSysObjectIdIsNotClaimed() throws Exception
	{
		// Only text after "= " is rewritten, so values equal to or starting with this id take the
		// other enterprise id while the OIDs at line start stay; the device is reached, status OK,
		// yet not claimed.
		List<String> lines = Files.readAllLines(SHIPPED_DATA).stream()
				.map(line -> line.replace("= " + SYSOID, "= 1.3.6.1.4.1.534.6.6.7")).collect(Collectors.toList());
		startAgent(lines);
		assertResult(new Discovery().discover(identity(null, "public"), SYSOID),
				DiscoverStatusEnum.Failed, false, null, OperationalStatusTypes.OK);
	}

	private static void assertResult(DiscoverResults result, DiscoverStatusEnum status, boolean supported, String model,
			OperationalStatusTypes operationalStatus)
	{
		assertEquals(status, result.getStatus());
		assertEquals(supported, result.isSupported());
		assertEquals(model, result.getModelName());
		assertEquals(operationalStatus, result.getOperationalStatus());
	}
}
