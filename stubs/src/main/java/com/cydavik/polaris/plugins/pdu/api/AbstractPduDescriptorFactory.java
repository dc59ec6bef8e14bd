// Stand-in for the host's API: keeps each model's descriptor XML and hands out a fresh PduDescriptor per call.
package com.cydavik.polaris.plugins.pdu.api;

import com.cydavik.ccnoc.common.java.ThreadLogger;
import com.cydavik.polaris.data.pdudescriptor.PduDescriptor;
import com.cydavik.polaris.data.pdudescriptor.Unit;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public abstract class AbstractPduDescriptorFactory implements PduDescriptorFactory
{
	private static final AbstractPduDescriptorFactory s_instance = new AbstractPduDescriptorFactory() {};

	private final Map<String, byte[]> m_xmlByModel = new HashMap<>();

	public static AbstractPduDescriptorFactory getInstance()
	{
		return s_instance;
	}

	public synchronized PduDescriptor getCachedStaticPduDescriptor(String modelName)
	{
		byte[] xml = m_xmlByModel.get(modelName);
		return xml == null ? null : parse(xml);
	}

	public synchronized PduDescriptor updateStaticPduDescriptorCacheFromStream(String modelName, InputStream stream)
	{
		try (InputStream in = stream) {
			byte[] xml = in.readAllBytes();
			PduDescriptor descriptor = parse(xml);
			m_xmlByModel.put(modelName, xml);
			return descriptor;
		} catch (Exception e) {
			ThreadLogger.getLogger(getClass()).error("Unreadable PDU descriptor for model " + modelName, e);
			return null;
		}
	}

	private static PduDescriptor parse(byte[] xml)
	{
		try {
			Element unitElement = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml)).getElementsByTagName("Unit").item(0);
			PduDescriptor descriptor = new PduDescriptor();
			Unit unit = descriptor.getUnit();
			unit.setManufacturer(unitElement.getAttribute("manufacturer"));
			unit.setModel(unitElement.getAttribute("model"));
			unit.setIsDefaultModel(Boolean.parseBoolean(unitElement.getAttribute("isDefaultModel")));
			return descriptor;
		} catch (Exception e) {
			throw new IllegalStateException("Unreadable PDU descriptor XML", e);
		}
	}
}
