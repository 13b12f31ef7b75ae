// Stand-in for the Bukkit API's materials: the ones the plug-in and the stand-in server use.
package org.bukkit;

public enum Material {
    AIR, DIRT, SUGAR_CANE_BLOCK, DIAMOND_HOE
}
