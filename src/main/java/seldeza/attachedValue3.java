/*
 * Holds a three-float vector in one array, with several names for the same slots: index 0 is
 * reached by get1, x, setx, set1 and x(float), and likewise for 1 and 2. plus and minus change a
 * single component in place.
 */
package seldeza;

class attachedValue3 {
    /**
     * Slot 0 is x, slot 1 is y and slot 2 is z.
     */
    float val[]=new float[3];
    public attachedValue3(float valx,float valy,float valz) {
        val[0]=valx;
        val[1]=valy;
        val[2]=valz;

    }
    public float get(int i) {
        // Any index outside 0 to 2 reads as 0 instead of throwing.
        if ((i<0) || (i>2)) return 0;
        return val[i];

    }
    /**
     * Returns the backing array itself, so writes through it change this vector.
     */
    public float[] get() {
        return val;

    }
    public float get1() {
        return val[0];
    }
    public float get2() {
        return val[1];
    }
    public float get3() {
        return val[2];
    }
    public void minusx(float diff) {
        val[0]=val[0]-diff;
    }
    public void minusy(float diff) {
        val[1]=val[1]-diff;
    }
    public void minusz(float diff) {
        val[2]=val[2]-diff;
    }
    public void plusx(float diff) {
        val[0]=val[0]+diff;
    }
    public void plusy(float diff) {
        val[1]=val[1]+diff;
    }
    public void plusz(float diff) {
        val[2]=val[2]+diff;
    }
    /**
     * There is no range check here, so an index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException, unlike get(int).
     */
    public void set(float valX,int i) {
        val[i]=valX;
    }
    public void set(float valX,float valY,float valZ) {
        val[0]=valX;
        val[1]=valY;
        val[2]=valZ;
    }
    public void set1(float valX) {
        val[0]=valX;
    }
    public void set2(float valY) {
        val[1]=valY;
    }
    public void set3(float valZ) {
        val[2]=valZ;
    }
    public void setx(float valX) {
        val[0]=valX;
    }
    public void sety(float valY) {
        val[1]=valY;
    }
    public void setz(float valZ) {
        val[2]=valZ;
    }
    public float x() {
        return val[0];
    }
    public void x(float valX) {
        val[0]=valX;
    }
    public float y() {
        return val[1];
    }
    public void y(float valY) {
        val[1]=valY;
    }
    public float z() {
        return val[2];
    }
    public void z(float valZ) {
        val[2]=valZ;
    }

}
