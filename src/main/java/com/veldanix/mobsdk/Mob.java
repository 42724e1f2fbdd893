package com.veldanix.mobsdk;

/**
 * The mob library interface
 */
public class Mob {

    /**
     * Overwrite the default to-string function to print the module and version number
     * @return module and version number
     */
    @Override
    public String toString() {
        // Prints the module and version read from config.properties, through the shared Config
        // instance.
        return Config.getInstance().whoAmI();
    }

    /**
     * Prints the loaded config values to standard output.
     */
    public static void main(String[] args) {
        Mob moto = new Mob();
        System.out.println("who am i: " + Config.getInstance().whoAmI());
        System.out.println("module  : " + Config.getInstance().module());
        System.out.println("version : " + Config.getInstance().version());

        System.out.println("Moto    : " + moto);
    }

}
