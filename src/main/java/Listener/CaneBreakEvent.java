/*
 * Runs console commands from the config when a player breaks sugar cane, picking the command by
 * how much cane stands above the broken block and, optionally, by whether a diamond hoe is held.
 * The constructor registers the listener itself, so creating an instance is all that is needed to
 * switch it on. Every setting is read through plugin.getConfig() on each break, so a config reload
 * takes effect at the next break. Each reward string is a console command with "<player>" replaced
 * by the breaker's name.
 */
package Listener;

import me.MelvoFen.DrCane.main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class CaneBreakEvent implements Listener {

    private main plugin;

    public CaneBreakEvent(main plugin){
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);

    }

    /**
     * Skipped for breaks that another listener has already cancelled.
     */
    @EventHandler(ignoreCancelled = true)
    public void BlockBreak(BlockBreakEvent event){
        // Master switch: nothing below runs unless DisableAllCaneRewards reads "False" in any
        // letter case.
        if (plugin.getConfig().getString("DisableAllCaneRewards").equalsIgnoreCase("False")) {

            Block block = event.getBlock();
            // BlockBreakEvent fires before the block is removed, so the type read here is still
            // the broken block's type.
            Material material = block.getType();
            Player player = event.getPlayer();

            if (material.equals(Material.SUGAR_CANE_BLOCK)) {
                // Cane at least three blocks tall above the broken block
                if (event.getBlock().getLocation().add(0.0, 2.0, 0.0).getBlock().getType().equals(Material.SUGAR_CANE_BLOCK)) {

                    // Three-tall case, for example breaking the bottom of a three-block stack. The
                    // reward is given only while RewardOnCaneBreak3 reads "False". Otherwise
                    // nothing is given, and the two-tall and single branches are not tried either,
                    // because they sit in the else-if chain.
                    if (plugin.getConfig().getString("RewardOnCaneBreak3").equalsIgnoreCase("False")) {
                        // With HarvesterHoeDisable "True", a diamond hoe gets the double command
                        // instead of the triple one. Any other item still gets the triple.
                        if (plugin.getConfig().getString("HarvesterHoeDisable").equalsIgnoreCase("True")) {


                            if (player.getItemInHand().getType().equals(Material.DIAMOND_HOE)) {

                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), plugin.getConfig().getString("RewardsOnCaneBreakDouble").replace("<player>", player.getName()));

                            } else {

                                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), plugin.getConfig().getString("RewardsOnCaneBreakTriple").replace("<player>", player.getName()));

                            }


                        } else {
                            // With the hoe setting off, the triple command runs whatever the
                            // player holds.
                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), plugin.getConfig().getString("RewardsOnCaneBreakTriple").replace("<player>", player.getName()));
                        }

                    }
                } else if (material.equals(Material.SUGAR_CANE_BLOCK)) {
                    // Reached when y+2 is not cane, so the material re-check always passes.
                    // Breaking the middle of a three-tall stack gives y+1 cane and y+2 air, so it
                    // is treated as a two-tall break.
                    if (event.getBlock().getLocation().add(0.0, 1.0, 0.0).getBlock().getType().equals(Material.SUGAR_CANE_BLOCK)) {

                        // The double reward depends only on RewardOnCaneBreak2, with no check of
                        // the held item.
                        if (plugin.getConfig().getString("RewardOnCaneBreak2").equalsIgnoreCase("False")) {

                            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), plugin.getConfig().getString("RewardsOnCaneBreakDouble").replace("<player>", player.getName()));

                        }
                    }
                      else if (material.equals(Material.SUGAR_CANE_BLOCK)){
                          // Reached only when the block directly above is not cane either.
                          // The single reward is given only while RewardOnCaneBreak1 reads "False".
                          if (plugin.getConfig().getString("HarvesterHoeDisable").equalsIgnoreCase("True")) {
                              if (plugin.getConfig().getString("RewardOnCaneBreak1").equalsIgnoreCase("False")) {
                                  if (player.getItemInHand().getType().equals(Material.DIAMOND_HOE)) {
                                      // With a diamond hoe, the single reward needs cane below,
                                      // meaning the top of a stack. A lone cane planted on sand
                                      // has sand at y-1 and gives nothing.
                                      if (event.getBlock().getLocation().subtract(0.0, 1.0, 0.0).getBlock().getType().equals(Material.SUGAR_CANE_BLOCK)) {
                                          Bukkit.dispatchCommand(Bukkit.getConsoleSender(), plugin.getConfig().getString("RewardsOnCaneBreak").replace("<player>", player.getName()));
                                      }
                                  } else {
                                      // Without a diamond hoe, no check is made below the broken
                                      // block.
                                      Bukkit.dispatchCommand(Bukkit.getConsoleSender(), plugin.getConfig().getString("RewardsOnCaneBreak").replace("<player>", player.getName()));

                                  }

                              }
                          } else if (plugin.getConfig().getString("RewardOnCaneBreak1").equalsIgnoreCase("False")) {
                              // Given on every single-block break while RewardOnCaneBreak1 is off.
                              Bukkit.dispatchCommand(Bukkit.getConsoleSender(), plugin.getConfig().getString("RewardsOnCaneBreak").replace("<player>", player.getName()));


                          }

                      }
                }
            }
        }
    }

}
