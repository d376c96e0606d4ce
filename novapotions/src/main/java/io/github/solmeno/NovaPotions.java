/*
 * On enable, writes the default config, loads messages.yml and database.yml from the data folder,
 * spawns the hologram armor stands and binds six commands to executors that each get this plugin.
 * The database configuration is the shared state: holograms read their coordinates and text from
 * it, and the redeem methods read and append claim lists there, saving the file after every
 * change. The item helpers build creeper items through NovaCreepers.customItem, picking the
 * material and a config key.
 */
package io.github.solmeno;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class NovaPotions extends JavaPlugin {
    FileConfiguration messages;
    FileConfiguration database;
    // Sender names in NovaHelp assist mode.
    Set<String> enabled = new HashSet<String>();
    /**
     * Stands this plugin spawned, kept so a reload can remove them before spawning new ones.
     */
    private final List<ArmorStand> holograms = new ArrayList<ArmorStand>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        reloadMessages();
        // Must run before reloadHolograms, which reads the Holograms section from database.
        reloadDatabase();
        reloadHolograms();
        getCommand("nova").setExecutor(new NovaGlobal(this));
        getCommand("novahelp").setExecutor(new NovaHelp(this));
        getCommand("novachutes").setExecutor(new NovaChute(this));
        getCommand("novacreepers").setExecutor(new NovaCreepers(this));
        getCommand("novarewards").setExecutor(new NovaRewards(this));
        getCommand("ranklink").setExecutor(new NovaRankLink(this));
    }

    public void reloadMessages() {
        messages = load("messages.yml");
    }

    public void reloadDatabase() {
        database = load("database.yml");
    }

    // Copied from the jar on first start, then read from the data folder.
    private FileConfiguration load(String name) {
        // With replace set to false, a file already on disk is kept, so edits survive restarts.
        saveResource(name, false);
        return YamlConfiguration.loadConfiguration(new File(getDataFolder(), name));
    }

    // Removes the stands spawned before, then spawns one for each entry under Holograms.
    public void reloadHolograms() {
        for (ArmorStand holo : holograms) {
            holo.remove();
        }
        holograms.clear();
        // Holograms always go in the first world the server lists.
        World world = getServer().getWorlds().get(0);
        for (String key : database.getConfigurationSection("Holograms").getKeys(false)) {
            // Coords must hold at least x, y and z; for example [5, 65, 5] spawns the stand at 5,
            // 65, 5.
            List<Integer> list = database.getIntegerList("Holograms." + key + ".Coords");
            ArmorStand holo = (ArmorStand) world.spawnEntity(new Location(world, list.get(0), list.get(1), list.get(2)), EntityType.ARMOR_STAND);
            holo.setVisible(false);
            // Turns & into the § colour sign, so "&aHi" shows as green Hi.
            holo.setCustomName(database.getString("Holograms." + key + ".Text").replace("&", "§"));
            holo.setCustomNameVisible(true);
            holograms.add(holo);
        }
    }

    // Daily reward claims, kept by UUID and by IP until clearRedeems, and written to disk at once.
    public boolean isPlayerSaved(Player player) {
        // A missing Redeemed section gives an empty list, so the player counts as not yet claimed.
        return database.getStringList("Redeemed.Players").contains(player.getUniqueId().toString());
    }

    public void savePlayer(Player player) {
        saveRedeem("Redeemed.Players", player.getUniqueId().toString());
    }

    public boolean isIPSaved(Player player) {
        return database.getStringList("Redeemed.IPs").contains(player.getAddress().getHostString());
    }

    public void saveIP(Player player) {
        saveRedeem("Redeemed.IPs", player.getAddress().getHostString());
    }

    public void clearRedeems() {
        // Both claim lists sit under Redeemed, so one set drops them together.
        database.set("Redeemed", null);
        saveDatabase();
    }

    private void saveRedeem(String path, String value) {
        // getStringList gives a new list, so the edited list has to be set back before saving;
        // there is no duplicate check here.
        List<String> list = database.getStringList(path);
        list.add(value);
        database.set(path, list);
        saveDatabase();
    }

    private void saveDatabase() {
        try {
            // Write failures leave as UncheckedIOException, so callers need not declare
            // IOException.
            database.save(new File(getDataFolder(), "database.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * These four helpers differ only in material and config key: Egg and ChargedEgg are spawn
     * eggs, Arrow and ChargedArrow are arrows, each built through a new NovaCreepers.
     */
    public ItemStack egg() {
        return new NovaCreepers(this).customItem(Material.CREEPER_SPAWN_EGG, "Egg");
    }

    public ItemStack chargedEgg() {
        return new NovaCreepers(this).customItem(Material.CREEPER_SPAWN_EGG, "ChargedEgg");
    }

    public ItemStack arrow() {
        return new NovaCreepers(this).customItem(Material.ARROW, "Arrow");
    }

    public ItemStack chargedArrow() {
        return new NovaCreepers(this).customItem(Material.ARROW, "ChargedArrow");
    }
}
