/*
 * Holds one mutable float that callers can add to, add to with wraparound by a modulus, read or
 * overwrite.
 */
package seldeza;

class attachedValue {
    float valF;

    public attachedValue(float valF) {
        this.valF = valF;
    }

    public void add(float val) {
        valF = valF + val;
    }

    public void addMod(float val, float mod) {
        valF = (valF + val) % mod;
    }

    public float get() {
        return valF;
    }
    public void set(float val) {
        valF=val;
    }

}
