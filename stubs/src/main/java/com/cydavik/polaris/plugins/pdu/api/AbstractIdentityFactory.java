// Stand-in for the host's API: the identity factory that the host hands to plug-ins.
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.polaris.plugins.pdu.api.data.Identity;

public abstract class AbstractIdentityFactory implements IdentityFactory
{
	private static final AbstractIdentityFactory s_instance = new AbstractIdentityFactory() {};

	public static AbstractIdentityFactory getInstance()
	{
		return s_instance;
	}

	public String getIpAddress(Identity identity)
	{
		return identity.getIpAddress();
	}

	public String getModelName(Identity identity)
	{
		return identity.getModelName();
	}
}
