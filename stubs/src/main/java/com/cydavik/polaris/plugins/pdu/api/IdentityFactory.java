// Stand-in for the host's API: reads the fields of a target's identity.
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.polaris.plugins.pdu.api.data.Identity;

public interface IdentityFactory
{
	String getIpAddress(Identity identity);

	String getModelName(Identity identity);
}
