// Stand-in for the host's API: the supply line that an inlet pole is on.
package com.cydavik.polaris.data.pdudescriptor.types;

public enum LineIdentifiers { L1, L2, L3 }
