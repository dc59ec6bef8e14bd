// Stand-in for the host's API: the kind of an inlet.
package com.cydavik.polaris.data.pdudescriptor.types;

public enum InletType { UNKNOWN }
