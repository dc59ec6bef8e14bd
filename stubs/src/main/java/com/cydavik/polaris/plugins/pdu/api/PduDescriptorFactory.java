// Stand-in for the host's API: the host's cache of static PDU descriptors.
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;

import java.io.InputStream;

public interface PduDescriptorFactory
{
	PduDescriptor getCachedStaticPduDescriptor(String modelName);

	PduDescriptor updateStaticPduDescriptorCacheFromStream(String modelName, InputStream stream);
}
