/*
 * Gives the shared SNMP metadata base class an SnmpUtils over the activator's SNMP session, plus
 * the logging category string this plugin logs under.
 */
package com.cydavik.polaris.plugins.pdu.eaton.pulluzi;

import com.cydavik.polaris.plugins.pdu.api.utils.SnmpUtils;
import com.cydavik.polaris.plugins.utils.AbstractSnmpMetaData;

public class MetaData extends AbstractSnmpMetaData 
{
	private static final String LOG4J_CATEGORY = "Polaris.Eaton.Pulluzi.Plugin";
		
    public MetaData()
    {
    	super(new SnmpUtils(Activator.getInstance().getSnmpSessionManager().getSnmpSession()),LOG4J_CATEGORY);
    }

}
