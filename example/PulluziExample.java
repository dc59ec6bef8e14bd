// Example host: does the host's part of starting the plug-in, discovering and polling one PDU.
import com.cydavik.polaris.data.pdudescriptor.CircuitBreaker;
import com.cydavik.polaris.data.pdudescriptor.EnvironmentalProbe;
import com.cydavik.polaris.data.pdudescriptor.EnvironmentalProbes;
import com.cydavik.polaris.data.pdudescriptor.Inlet;
import com.cydavik.polaris.data.pdudescriptor.InletPole;
import com.cydavik.polaris.data.pdudescriptor.Meter;
import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;
import com.cydavik.polaris.data.pdudescriptor.Unit;
import com.cydavik.polaris.plugins.pdu.api.AbstractAccountFactory;
import com.cydavik.polaris.plugins.pdu.api.AccountFactory.AccountType;
import com.cydavik.polaris.plugins.pdu.api.data.Credentials;
import com.cydavik.polaris.plugins.pdu.api.data.DiscoverResults;
import com.cydavik.polaris.plugins.pdu.api.data.Identity;
import com.cydavik.polaris.plugins.pdu.api.data.PollResults;
import com.cydavik.polaris.plugins.pdu.eaton.pulluzi.Activator;
import com.cydavik.polaris.plugins.pdu.eaton.pulluzi.Capabilities;
import com.cydavik.polaris.plugins.pdu.eaton.pulluzi.Discovery;
import com.cydavik.polaris.plugins.pdu.eaton.pulluzi.MetaData;
import com.cydavik.polaris.plugins.pdu.eaton.pulluzi.Poller;

/**
 * Drives the plug-in by hand against one real PDU: it starts the activator, prints the
 * Capabilities answers, stores the SNMP community for the identity, discovers the device under a
 * fixed sysObjectId and then polls it under the model name that discovery returned.
 */
public class PulluziExample
{
	public static void main(String[] args)
		throws Exception
	{
		// Any argument count but two exits with status 2 before the activator starts, so there is
		// nothing to stop.
		if (args.length != 2) {
			System.err.println("usage: PulluziExample <PDU IP address> <community>");
			System.exit(2);
		}
		Activator activator = new Activator();
		activator.start(null);
		try {
			new MetaData();
			// The model name starts as null and is set from the discovery result before polling,
			// since PollerTest expects a poll of an identity with no model name to fail.
			Identity identity = new Identity(args[0], null);
			Capabilities caps = new Capabilities();
			System.out.println("capabilities: singleSignOn=" + caps.supportsSingleSignOn(identity)
					+ " firmwareUpgrades=" + caps.supportsFirmwareUpgrades(identity)
					+ " bulkConfiguration=" + caps.supportsBulkConfiguration(identity)
					+ " outletPowerControl=" + caps.supportsOutletPowerControl(identity)
					+ " outletRenaming=" + caps.supportsOutletRenaming(identity)
					+ " readingsOnlyPoll=" + caps.supportsReadingsOnlyPoll(identity)
					+ " dataLogging=" + caps.supportsDataLogging(identity)
					+ " envSensorRenaming=" + caps.supportsEnvironmentalSensorRenaming(identity)
					+ " adminCredentialCheck=" + caps.supportsAdminCredentialCheck(identity)
					+ " inletLevelCurrentAndVoltage=" + caps.supportsInletLevelCurrentAndVoltage(identity));
			Discovery discovery = new Discovery();
			String sysObjectId = "1.3.6.1.4.1.20677.3.1.1";
			System.out.println("supportsSystemObjectId(" + sysObjectId + ")=" + discovery.supportsSystemObjectId(sysObjectId));

			// Credentials must be stored for this identity before discover runs; without them
			// DiscoveryTest gets Failed_NoCredentials and NOAUTH.
			AbstractAccountFactory.getInstance().putCredentials(AccountType.SNMP, identity, new Credentials(args[1]));
			DiscoverResults found = discovery.discover(identity, sysObjectId);
			System.out.println("discover: status=" + found.getStatus() + " supported=" + found.isSupported()
					+ " model=" + found.getModelName() + " operationalStatus=" + found.getOperationalStatus());

			identity.setModelName(found.getModelName());
			Poller poller = new Poller();
			PollResults poll = poller.doPoll(identity);
			System.out.println("poll: status=" + poll.getPollStatus());
			PduDescriptor pdu = poll.getPduDescriptor();
			// PollerTest shows that a device that does not answer still gives a Success poll, with
			// a LOSTCOMM descriptor whose inlets are null, hence the null checks on inlets, probes
			// and breakers below.
			if (pdu != null) {
				Unit unit = pdu.getUnit();
				System.out.println("unit: name=" + unit.getName() + " ip=" + unit.getIpAddress() + " firmware="
						+ unit.getFirmwareRevision() + " phase=" + unit.getPhase() + " operationalStatus=" + unit.getOperationalStatus());
				for (Inlet inlet : pdu.getInlets() == null ? java.util.List.<Inlet>of() : pdu.getInlets().getInlet()) {
					for (InletPole pole : inlet.getPoles().getPole()) {
						System.out.println("pole " + pole.getLine() + ": current=" + reading(pole.getMeters().getCurrentMeter()) + " A");
					}
					// Both inlet power meters are null when the inletVoltage system properties are
					// unset, so reading prints none; with 208 V set, PollerTest expects 14.3 × 208
					// = 2974.4 for each.
					System.out.println("inlet: apparentPower=" + reading(inlet.getMeters().getApparentPowerMeter())
							+ " VA activePower=" + reading(inlet.getMeters().getActivePowerMeter()) + " W");
				}
				EnvironmentalProbes probes = pdu.getEnvironmentalProbes();
				for (int i = 0; probes != null && i < probes.getEnvironmentalProbeCount(); i++) {
					EnvironmentalProbe probe = probes.getEnvironmentalProbe(i);
					System.out.println("probe " + probe.getName() + ": " + reading(probe.getMeters().getTemperatureMeter()) + " C");
				}
				if (pdu.getCircuitBreakers() != null) {
					for (CircuitBreaker breaker : pdu.getCircuitBreakers().getCircuitBreaker()) {
						System.out.println("breaker " + breaker.getLabel() + ": current=" + reading(breaker.getMeters().getCurrentMeter()) + " A");
					}
				}
			}
			// PollerTest expects null here, which the concatenation prints as the text null,
			// matching readingsOnlyPoll false from Capabilities.
			System.out.println("doReadingsOnlyPoll: " + poller.doReadingsOnlyPoll(identity));
		} finally {
			// Runs even when discovery or polling throws.
			activator.stop(null);
		}
	}

	/**
	 * Gives the first reading as text, or none for a null meter or one with no readings; a pole
	 * current meter holding 12.3 prints 12.3, and any later readings are ignored.
	 */
	private static String reading(Meter meter)
	{
		return meter == null || meter.getReadingValuesCount() == 0 ? "none" : String.valueOf(meter.getReadingValues(0).getValue());
	}
}
