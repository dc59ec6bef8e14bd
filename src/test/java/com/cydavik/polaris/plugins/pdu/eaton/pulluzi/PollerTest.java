/*
 * Tests Poller and Capabilities against the SNMP agent from PduAgentTestBase. Inlet voltages come
 * from the inletVoltage system properties, set before each test and cleared after, since system
 * properties are shared by the whole JVM. Most tests poll the shipped three-phase data and check
 * the resulting descriptor; others drop the phase 2 and 3 lines, unset the voltages, switch the
 * default locale, or use a wrong community, no model name or no credentials.
 */
package com.cydavik.polaris.plugins.pdu.eaton.pulluzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydavik.polaris.data.pdudescriptor.CircuitBreaker;
import com.cydavik.polaris.data.pdudescriptor.EnvironmentalProbes;
import com.cydavik.polaris.data.pdudescriptor.Inlet;
import com.cydavik.polaris.data.pdudescriptor.InletPole;
import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;
import com.cydavik.polaris.data.pdudescriptor.Unit;
import com.cydavik.polaris.data.pdudescriptor.types.OperationalStatusTypes;
import com.cydavik.polaris.data.pdudescriptor.types.PhaseType;
import com.cydavik.polaris.plugins.pdu.api.data.Constants.PollStatusEnum;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.api.data.PollResults;

import java.nio.file.Files;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PollerTest extends PduAgentTestBase
{
	private static final String MODEL = "Eaton-Pulluzi-Default";

	@Before
	public void setVoltages()
	{
		// The power checks below show 120 V applied to a single-phase unit and 208 V to a
		// three-phase one.
		System.setProperty("inletVoltage.singlePhase", "120");
		System.setProperty("inletVoltage.threePhase", "208");
	}

	@After
	public void clearVoltages()
	{
		System.clearProperty("inletVoltage.singlePhase");
		System.clearProperty("inletVoltage.threePhase");
	}

	@Test
	public void pollsTheShippedThreePhaseUnitIntoAFullDescriptor() throws Exception
	{
		startAgent(Files.readAllLines(SHIPPED_DATA));
		PollResults results = new Poller().doPoll(identity(MODEL, "public"));
		assertEquals(PollStatusEnum.Success, results.getPollStatus());
		PduDescriptor pdu = results.getPduDescriptor();
		Unit unit = pdu.getUnit();
		assertEquals("Rack-B7 PDU", unit.getName());
		assertEquals("127.0.0.1", unit.getIpAddress());
		assertEquals("2.4.1", unit.getFirmwareRevision());
		assertEquals(PhaseType.THREE_PHASE, unit.getPhase());
		assertEquals(OperationalStatusTypes.OK, unit.getOperationalStatus());
		assertEquals("SNMP.ModelName", unit.getProperty().get(0).getName());
		assertEquals(MODEL, unit.getProperty().get(0).getValue());

		Inlet inlet = pdu.getInlets().getInlet().get(0);
		// Expected currents of the three poles, in the order the descriptor lists them.
		double[] poleCurrents = { 12.3, 11.8, 9.7 };
		for (int i = 0; i < 3; i++) {
			InletPole pole = inlet.getPoles().getPole().get(i);
			assertTrue(pole.getMeters().getCurrentMeter().isAvailable());
			assertEquals(poleCurrents[i], pole.getMeters().getCurrentMeter().getReadingValues(0).getValue(), 1e-9);
		}
		double[] breakerCurrents = { 4.5, 6.0, 3.8 };
		for (int i = 0; i < 3; i++) {
			CircuitBreaker breaker = pdu.getCircuitBreakers().getCircuitBreaker().get(i);
			assertEquals("CB" + (i + 1), breaker.getLabel());
			assertEquals(breakerCurrents[i], breaker.getMeters().getCurrentMeter().getReadingValues(0).getValue(), 1e-9);
		}
		// 14.3 A at the configured three-phase 208 V gives 2974.4 VA, and active power is expected
		// to be the same figure.
		assertEquals(14.3 * 208, inlet.getMeters().getApparentPowerMeter().getReadingValues(0).getValue(), 1e-6);
		assertEquals(14.3 * 208, inlet.getMeters().getActivePowerMeter().getReadingValues(0).getValue(), 1e-6);

		EnvironmentalProbes probes = pdu.getEnvironmentalProbes();
		assertEquals(1, probes.getEnvironmentalProbeCount());
		assertEquals("Inlet Air", probes.getEnvironmentalProbe(0).getName());
		assertEquals(21.1, probes.getEnvironmentalProbe(0).getMeters().getTemperatureMeter().getReadingValues(0).getValue(), 1e-9);
	}

	@Test
	public void probeTemperaturesDoNotDependOnTheDefaultLocale() throws Exception
	{
		Locale saved = Locale.getDefault();
		// German formatting uses a comma as decimal separator, so a probe value parsed or
		// formatted with the default locale would not come out as 21.1; the old default is
		// restored in finally because it is JVM-wide.
		Locale.setDefault(Locale.GERMANY);
		try {
			startAgent(Files.readAllLines(SHIPPED_DATA));
			PduDescriptor pdu = new Poller().doPoll(identity(MODEL, "public")).getPduDescriptor();
			assertEquals(21.1, pdu.getEnvironmentalProbes().getEnvironmentalProbe(0).getMeters().getTemperatureMeter().getReadingValues(0).getValue(), 1e-9);
		} finally {
			Locale.setDefault(saved);
		}
	}

	@Test
	public void aSinglePhaseUnitTakesTheSinglePhaseVoltage() throws Exception
	{
		// Dropping the lines whose OIDs end in .3.2.0 and .3.3.0 leaves a single-phase unit with
		// one pole, whose apparent power is 14.3 × 120 = 1716 VA.
		startAgent(shippedWithout("1.3.6.1.4.1.20677.3.1.1.3.2.0", "1.3.6.1.4.1.20677.3.1.1.3.3.0"));
		PduDescriptor pdu = new Poller().doPoll(identity(MODEL, "public")).getPduDescriptor();
		assertEquals(PhaseType.SINGLE_PHASE, pdu.getUnit().getPhase());
		Inlet inlet = pdu.getInlets().getInlet().get(0);
		assertEquals(1, inlet.getPoles().getPole().size());
		assertEquals(14.3 * 120, inlet.getMeters().getApparentPowerMeter().getReadingValues(0).getValue(), 1e-6);
	}

	@Test
	public void withoutAConfiguredVoltageThereAreNoPowerMeters() throws Exception
	{
		// The values set by the @Before method are cleared by hand here; the poll still succeeds,
		// only without power meters.
		clearVoltages();
		startAgent(Files.readAllLines(SHIPPED_DATA));
		PollResults results = new Poller().doPoll(identity(MODEL, "public"));
		assertEquals(PollStatusEnum.Success, results.getPollStatus());
		Inlet inlet = results.getPduDescriptor().getInlets().getInlet().get(0);
		assertNull(inlet.getMeters().getApparentPowerMeter());
		assertNull(inlet.getMeters().getActivePowerMeter());
	}

	@Test
	public void pollsWithoutAModelNameOrCredentialsFail() throws Exception
	{
		startAgent(Files.readAllLines(SHIPPED_DATA));
		// A null model name fails even with good credentials, and an Identity never given
		// credentials yields Failed_NoCredentials.
		assertEquals(PollStatusEnum.Failed, new Poller().doPoll(identity(null, "public")).getPollStatus());
		assertEquals(PollStatusEnum.Failed_NoCredentials, new Poller().doPoll(new Identity("127.0.0.1", MODEL)).getPollStatus());
	}

	@Test
	public void aDeviceThatDoesNotAnswerGivesTheStaticDescriptorWithLostComm() throws Exception
	{
		startAgent(Files.readAllLines(SHIPPED_DATA));
		// Community private gets no answer, yet the poll reports Success, with a static descriptor
		// carrying the identity's model and address, LOSTCOMM and no inlets.
		PollResults results = new Poller().doPoll(identity("Pulluzi-X", "private"));
		assertEquals(PollStatusEnum.Success, results.getPollStatus());
		Unit unit = results.getPduDescriptor().getUnit();
		assertEquals(OperationalStatusTypes.LOSTCOMM, unit.getOperationalStatus());
		assertEquals("127.0.0.1", unit.getIpAddress());
		assertEquals("Pulluzi-X", unit.getModel());
		assertNull(results.getPduDescriptor().getInlets());
	}

	@Test
	public void anUnknownModelFallsBackToTheDefaultDescriptorUnderItsOwnName()
	{
		// Needs no agent or credentials: an unknown model name takes the default descriptor's
		// manufacturer yet keeps the name asked for.
		Unit unit = new Poller().getStaticPduDescriptor("Pulluzi-Unknown").getUnit();
		assertEquals("Eaton", unit.getManufacturer());
		assertEquals("Pulluzi-Unknown", unit.getModel());
	}

	@Test
	public void readingsOnlyPollsAreRefused()
	{
		// Refused as null, not as a result with a failed status.
		assertNull(new Poller().doReadingsOnlyPoll(identity(MODEL, "public")));
	}

	@Test
	public void capabilitiesAnswers() throws Exception
	{
		Identity target = identity(MODEL, "public");
		Capabilities caps = new Capabilities();
		assertTrue(caps.supportsOutletRenaming(target));
		// The nine other capabilities are checked in one OR, so a failure does not say which one
		// answered true.
		assertFalse(caps.supportsSingleSignOn(target) || caps.supportsFirmwareUpgrades(target)
				|| caps.supportsBulkConfiguration(target) || caps.supportsOutletPowerControl(target)
				|| caps.supportsReadingsOnlyPoll(target) || caps.supportsDataLogging(target)
				|| caps.supportsEnvironmentalSensorRenaming(target) || caps.supportsAdminCredentialCheck(target)
				|| caps.supportsInletLevelCurrentAndVoltage(target));
	}
}
