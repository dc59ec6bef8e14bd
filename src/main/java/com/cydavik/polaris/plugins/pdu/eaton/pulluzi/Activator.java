/*
 * Activator for the Eaton Pulluzi plugin bundle: start and stop each log before and after calling
 * the inherited SNMP activation or deactivation step, with the plugin's log category pushed as the
 * thread's logger prefix.
 */
package com.cydavik.polaris.plugins.pdu.eaton.pulluzi;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.plugins.pdu.core.AbstractSnmpActivator;

import org.osgi.framework.BundleContext;

public class Activator
extends AbstractSnmpActivator
{
	/** Logger Prefix */
	private static final String LOG4J_CATEGORY = "Polaris.Eaton.Pulluzi.Plugin";
	
	/**
	 * Called from the OSGi container
	 */
	public void start(BundleContext context)
		throws Exception 
	{
		// The prefix pushed here must be matched by the popPrefix at the end, so that later log
		// lines on this thread stop carrying this category.
		ThreadLogger.pushPrefix(LOG4J_CATEGORY);
		ThreadLogger.getLogger(this.getClass()).info("Eaton Pulluzi Plugin Activating");
		
		this.activateSnmp();
		ThreadLogger.getLogger( this.getClass() ).info( "Eaton Pulluzi Plugin Activated" );
		ThreadLogger.popPrefix();
	}

	/** 
	 * Called from the OSGi container
	 */
	public void stop(BundleContext context)
		throws Exception
	{
		ThreadLogger.pushPrefix(LOG4J_CATEGORY);
		
		ThreadLogger.getLogger(this.getClass()).info("Eaton Pulluzi Plugin Deactivating");
		
		this.deactivateSnmp();
		
		ThreadLogger.getLogger( this.getClass() ).info( "Eaton Pulluzi Plugin Deactivated" );
		ThreadLogger.popPrefix();
	}
}
