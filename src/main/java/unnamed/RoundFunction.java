package unnamed;

interface RoundFunction {

    void permute(byte[] inArr, byte[] outArr);
}
