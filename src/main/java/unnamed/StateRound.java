/*
 * Applies one round of bitwise mixing to the lanes of a LaneState held by reference, so a call's
 * effect is seen only through that shared object. Both constructors just store the LaneState, and
 * permute runs a fixed straight-line sequence of assignments of the form lane = lane op lane, with
 * op one of AND, AND-NOT, OR or XOR. With no shift, arithmetic or branch, bit k of each lane after
 * a call depends only on bit k of the lanes before it, like one logic circuit evaluated at every
 * bit position at once. Lanes are reused as scratch and as results, so statement order is part of
 * the round.
 */
package unnamed;

/*
 * Round function that mixes the lanes of a shared LaneState in place.
 * The byte arrays passed to permute are not read or written.
 */
final class StateRound implements RoundFunction
{
  /**
   * Fixed at construction and never reassigned. permute reads and writes lanes through this one
   * reference, so the LaneState passed in is changed in place rather than copied, and a second
   * StateRound built over the same object acts on the same lanes.
   */
  private final LaneState state;

  /**
   * Stores the reference without reading any lane. A null LaneState is accepted here and fails
   * only later, with a NullPointerException on the first lane access inside permute.
   */
  private StateRound(LaneState ls)
  {
    this.state = ls;
  }

  // Create function from state
  StateRound(LaneState ls, byte x)
  {
    this(ls);
  }

  /**
   * Each statement reads lanes as they stand at that moment: a lane already overwritten in this
   * call is read in its new form, one not yet written is read as it was on entry. Moving a
   * statement past a write to any lane it reads changes the result. There are no loops or
   * data-dependent branches, so every call runs the same statements in the same order.
   */
  @Override
  public final void permute(byte[] inArr, byte[] outArr)
  {
    // Opening group builds bo, bT, aK, bL, az, bJ, bK, cd, bi, ba, ap, ci and bz from D, T, ab, aZ
    // and the entry bT; most are merged with L and h only after L is updated further down.
    // Example: D = 1100 and T = 1010 give bo = D & ~T = 0100, the bits set in D but not in T.
    this.state.bo = this.state.D &~ this.state.T;
    this.state.bT = this.state.bo ^ this.state.bT;
    this.state.bo = this.state.ab | this.state.T;
    this.state.bo = this.state.aZ ^ this.state.bo;
    // aK = T ^ D feeds both bL (aK ^ ab) and az (aK & ~ab), so it must be set first. With T =
    // 1010, D = 1100 and ab = 0011: aK = 0110, bL = 0101, az = 0100.
    this.state.aK = this.state.T ^ this.state.D;
    this.state.bL = this.state.aK ^ this.state.ab;
    this.state.az = this.state.aK &~ this.state.ab;
    this.state.bJ = this.state.T & this.state.D;
    // Masking bJ with ~ab and XORing bJ back in leaves bJ & ab: with bJ = 1010 and ab = 0110 the
    // mask gives 1000 and the XOR gives 0010. This two-step form, a & ~b followed by a ^ that,
    // recurs often below and always reduces to a & b.
    this.state.bK = this.state.bJ &~ this.state.ab;
    this.state.bK = this.state.bJ ^ this.state.bK;
    // cd and bi both start as ab | bJ; two lanes are loaded because cd is XORed with aZ at once,
    // while bi keeps the plain OR until it is merged with L.
    this.state.cd = this.state.ab | this.state.bJ;
    this.state.cd = this.state.aZ ^ this.state.cd;
    this.state.bi = this.state.ab | this.state.bJ;
    this.state.ba = this.state.D &~ this.state.bJ;
    this.state.ap = this.state.ab | this.state.ba;
    this.state.ap = this.state.aZ ^ this.state.ap;
    this.state.ci = this.state.bJ &~ this.state.ab;
    this.state.ci = this.state.T ^ this.state.ci;
    this.state.bz = this.state.bJ &~ this.state.ab;
    this.state.bz = this.state.D ^ this.state.bz;
    this.state.aE = this.state.aE &~ this.state.I;
    this.state.aE = this.state.aV ^ this.state.aE;
    this.state.au = this.state.I | this.state.au;
    this.state.au = this.state.aW ^ this.state.au;
    this.state.au = this.state.Y &~ this.state.au;
    this.state.au = this.state.aE ^ this.state.au;
    this.state.h = this.state.au ^ this.state.h;
    // A & I ^ c starts an XOR chain through bD, av and aH into z, so z' = z ^ aH ^ av ^ bD ^ (c ^
    // (A & I)) using their entry values. The three middle lanes are overwritten right afterwards,
    // leaving z as the only lane that keeps the chain.
    this.state.au = this.state.A & this.state.I;
    this.state.au = this.state.c ^ this.state.au;
    this.state.bD = this.state.au ^ this.state.bD;
    this.state.av = this.state.bD ^ this.state.av;
    this.state.aH = this.state.av ^ this.state.aH;
    this.state.z = this.state.aH ^ this.state.z;
    // From here z is its updated value. aH = r & ~z and av = z | r are both held until b is folded
    // in much later.
    this.state.aH = this.state.r &~ this.state.z;
    this.state.av = this.state.z | this.state.r;
    // (z | r) ^ r reduces to z & ~r: z = 1100 and r = 1010 give 1110, then 0100. bD then keeps the
    // bits of H outside that result and drops the bits set in j.
    this.state.bD = this.state.z | this.state.r;
    this.state.bD = this.state.r ^ this.state.bD;
    this.state.bD = this.state.H &~ this.state.bD;
    this.state.bD = this.state.bD &~ this.state.j;
    this.state.bc = this.state.z | this.state.bc;
    // bn is cleared on the bits of I, XORed with bZ and passed through bC into af, so af changes
    // here; the many reads of af with P, H and d that follow use this value.
    this.state.bn = this.state.bn &~ this.state.I;
    this.state.bn = this.state.bZ ^ this.state.bn;
    this.state.bC = this.state.bn ^ this.state.bC;
    this.state.af = this.state.bC ^ this.state.af;
    // bC = af & P. bR becomes ((bC ^ bR) | d) ^ af, so wherever d has a 1 the OR is 1 and bR there
    // is ~af; where d is 0, bR is bC ^ bR ^ af.
    this.state.bC = this.state.af & this.state.P;
    this.state.bR = this.state.bC ^ this.state.bR;
    this.state.bR = this.state.bR | this.state.d;
    this.state.bR = this.state.af ^ this.state.bR;
    // (H & bC) ^ bC leaves bC & ~H, the mirror of the earlier form: the AND comes first, so the
    // bits outside H survive.
    this.state.bn = this.state.H & this.state.bC;
    this.state.bn = this.state.bC ^ this.state.bn;
    this.state.aY = this.state.bn ^ this.state.aY;
    this.state.aY = this.state.z | this.state.aY;
    // Since bC = af & P, bn = P & ~bC equals P & ~af. bZ and au both start from H & ~bn, and au is
    // then limited to the bits of d outside it.
    this.state.bn = this.state.P &~ this.state.bC;
    this.state.bZ = this.state.H &~ this.state.bn;
    this.state.au = this.state.H &~ this.state.bn;
    this.state.au = this.state.d &~ this.state.au;
    this.state.aE = this.state.bn ^ this.state.H;
    // aW = H & P & ~af and aV = d & ~aW; aV later absorbs bI and is cleared on z, while aW is
    // folded into bu.
    this.state.aW = this.state.P &~ this.state.af;
    this.state.aW = this.state.H & this.state.aW;
    this.state.aV = this.state.d &~ this.state.aW;
    // After bp gains af, aw becomes (bp | d | z) ^ bp, which equals (d | z) & ~bp: bp = 1100 and d
    // | z = 0110 give 1110, then 0010. X is then ORed in.
    this.state.bp = this.state.af ^ this.state.bp;
    this.state.aw = this.state.bp | this.state.d;
    this.state.aw = this.state.z | this.state.aw;
    this.state.aw = this.state.bp ^ this.state.aw;
    this.state.aw = this.state.X | this.state.aw;
    this.state.bp = this.state.H & this.state.af;
    this.state.ae = this.state.bp &~ this.state.d;
    // bY gains af & ~P by XOR and bu becomes z | (d & bY); bY is read again in the bZ chain, which
    // is where this bu is consumed.
    this.state.bu = this.state.af &~ this.state.P;
    this.state.bY = this.state.bu ^ this.state.bY;
    this.state.bu = this.state.d & this.state.bY;
    this.state.bu = this.state.z | this.state.bu;
    this.state.bI = this.state.af | this.state.P;
    this.state.ao = this.state.bI ^ this.state.ao;
    this.state.au = this.state.ao ^ this.state.au;
    this.state.aY = this.state.au ^ this.state.aY;
    this.state.aV = this.state.bI ^ this.state.aV;
    this.state.aV = this.state.aV &~ this.state.z;
    this.state.au = this.state.d &~ this.state.af;
    // ao is reassigned to af ^ P, the bits where exactly one of the two is set; the groups for aD,
    // bN, bZ and bu below each combine this ao with H, d and z in a different gated form.
    this.state.ao = this.state.af ^ this.state.P;
    // aD runs through a fixed line of gates, AND with H, XOR bn, keep d outside it, XOR bp, clear
    // on z, XOR ae, OR with X, XOR aY, and is then XORed into bb. Each gate reads the previous
    // value, so the run cannot be reordered.
    this.state.aD = this.state.H & this.state.ao;
    this.state.aD = this.state.bn ^ this.state.aD;
    this.state.aD = this.state.d &~ this.state.aD;
    this.state.aD = this.state.bp ^ this.state.aD;
    this.state.aD = this.state.aD &~ this.state.z;
    this.state.aD = this.state.ae ^ this.state.aD;
    this.state.aD = this.state.X | this.state.aD;
    this.state.aD = this.state.aY ^ this.state.aD;
    this.state.bb = this.state.aD ^ this.state.bb;
    this.state.bN = this.state.ao ^ this.state.bN;
    this.state.bN = this.state.bN ^ this.state.d;
    // bZ is reloaded three times as scratch; each value is consumed, by bc, by aV and then by bu,
    // before the next reload, which is why bc and aV are updated between the reloads.
    this.state.bZ = this.state.ao ^ this.state.bZ;
    this.state.bZ = this.state.bZ &~ this.state.d;
    this.state.bZ = this.state.aE ^ this.state.bZ;
    this.state.bc = this.state.bZ ^ this.state.bc;
    this.state.bZ = this.state.d & this.state.ao;
    this.state.bZ = this.state.aE ^ this.state.bZ;
    this.state.aV = this.state.bZ ^ this.state.aV;
    this.state.bZ = this.state.H & this.state.ao;
    this.state.bZ = this.state.bC ^ this.state.bZ;
    this.state.bZ = this.state.bZ | this.state.d;
    this.state.bZ = this.state.bY ^ this.state.bZ;
    // bu collects bZ, is cleared on X, XORed with bc and folded into a; it is then rebuilt from H
    // and ao for a second fold, through aw into o.
    this.state.bu = this.state.bZ ^ this.state.bu;
    this.state.bu = this.state.bu &~ this.state.X;
    this.state.bu = this.state.bc ^ this.state.bu;
    this.state.a = this.state.bu ^ this.state.a;
    this.state.bu = this.state.H &~ this.state.ao;
    this.state.bu = this.state.bI ^ this.state.bu;
    this.state.bu = this.state.bu | this.state.d;
    this.state.bu = this.state.aW ^ this.state.bu;
    this.state.bu = this.state.bu &~ this.state.z;
    this.state.bu = this.state.bN ^ this.state.bu;
    this.state.aw = this.state.bu ^ this.state.aw;
    this.state.o = this.state.aw ^ this.state.o;
    // bO gains ao and feeds au, which after the z, bR, X and aV gates is XORed into K; the next
    // step, g | K, already reads the updated K.
    this.state.bO = this.state.ao ^ this.state.bO;
    this.state.au = this.state.bO ^ this.state.au;
    this.state.au = this.state.z | this.state.au;
    this.state.au = this.state.bR ^ this.state.au;
    this.state.au = this.state.au | this.state.X;
    this.state.au = this.state.aV ^ this.state.au;
    this.state.K = this.state.au ^ this.state.K;
    this.state.au = this.state.g | this.state.K;
    // ah = (bA | ah) ^ s is folded into W. The next four lanes, as, bU, bB and aP, are each formed
    // from W and their own entry value, as W & X or W & ~X, then XORed with a partner lane.
    this.state.ah = this.state.bA | this.state.ah;
    this.state.ah = this.state.s ^ this.state.ah;
    this.state.W = this.state.ah ^ this.state.W;
    this.state.as = this.state.as & this.state.W;
    this.state.as = this.state.bt ^ this.state.as;
    this.state.bU = this.state.W &~ this.state.bU;
    this.state.bU = this.state.bs ^ this.state.bU;
    this.state.bU = this.state.bU &~ this.state.aI;
    this.state.bB = this.state.W &~ this.state.bB;
    this.state.bB = this.state.bX ^ this.state.bB;
    this.state.aP = this.state.W &~ this.state.aP;
    this.state.aP = this.state.bk ^ this.state.aP;
    this.state.aP = this.state.aI | this.state.aP;
    this.state.aP = this.state.as ^ this.state.aP;
    this.state.L = this.state.aP ^ this.state.L;
    // A long run now mixes the updated L with the opening-group lanes, h and aj. aP starts as h &
    // ~(cb ^ (L | aZ)), then gains cc, is gated by aj and combined with bK before it is XORed into
    // c.
    this.state.aP = this.state.L | this.state.aZ;
    this.state.aP = this.state.cb ^ this.state.aP;
    this.state.aP = this.state.h &~ this.state.aP;
    this.state.bL = this.state.bL ^ this.state.L;
    // cb = (L & ~bQ) ^ bK; as then becomes cb & ~h by the XOR-back form, and aj keeps only its
    // bits outside that.
    this.state.cb = this.state.L &~ this.state.bQ;
    this.state.cb = this.state.bK ^ this.state.cb;
    this.state.as = this.state.cb & this.state.h;
    this.state.as = this.state.cb ^ this.state.as;
    this.state.as = this.state.aj &~ this.state.as;
    this.state.bi = this.state.L | this.state.bi;
    this.state.bi = this.state.az ^ this.state.bi;
    this.state.bi = this.state.h & this.state.bi;
    this.state.cd = this.state.cd &~ this.state.L;
    this.state.cd = this.state.aL ^ this.state.cd;
    this.state.cd = this.state.h &~ this.state.cd;
    // bo, still aZ ^ (ab | T), becomes (L & ~bo) ^ bQ and is added into cd, which is h & ~(aL ^
    // (cd & ~L)).
    this.state.bo = this.state.L &~ this.state.bo;
    this.state.bo = this.state.bQ ^ this.state.bo;
    this.state.cd = this.state.bo ^ this.state.cd;
    this.state.cc = this.state.cc &~ this.state.L;
    this.state.cc = this.state.ab ^ this.state.cc;
    this.state.aP = this.state.cc ^ this.state.aP;
    this.state.aP = this.state.aj & this.state.aP;
    // bK held bJ & ab, so bJ ^ (bK & ~L) equals bJ & ~(ab & ~L): bJ = 1111, ab = 0011 and L = 0101
    // give 1101. It is then kept as h & ~bK and XORed with bL.
    this.state.bK = this.state.bK &~ this.state.L;
    this.state.bK = this.state.bJ ^ this.state.bK;
    this.state.bK = this.state.h &~ this.state.bK;
    this.state.bK = this.state.bL ^ this.state.bK;
    this.state.aP = this.state.bK ^ this.state.aP;
    this.state.c = this.state.aP ^ this.state.c;
    // aP, bK and cc all receive bF | c, bL gets bF & ~c, and bo = (c | bF) ^ bF reduces to c & ~bF
    // (c = 1100, bF = 1010: OR 1110, XOR 0100). These are starting values that each lane later
    // reworks separately.
    this.state.aP = this.state.bF | this.state.c;
    this.state.bK = this.state.bF | this.state.c;
    this.state.bL = this.state.bF &~ this.state.c;
    this.state.cc = this.state.bF | this.state.c;
    this.state.bo = this.state.c | this.state.bF;
    this.state.bo = this.state.bF ^ this.state.bo;
    // aZ and ap are widened by L and XORed with bT and bQ, and bi absorbs ap; ap is then reloaded
    // as v & ~L for the v, f, D and aG group that follows.
    this.state.aZ = this.state.L | this.state.aZ;
    this.state.aZ = this.state.bT ^ this.state.aZ;
    this.state.ap = this.state.L | this.state.ap;
    this.state.ap = this.state.bQ ^ this.state.ap;
    this.state.bi = this.state.ap ^ this.state.bi;
    this.state.ap = this.state.v &~ this.state.L;
    this.state.bQ = this.state.bQ &~ this.state.L;
    this.state.bQ = this.state.ci ^ this.state.bQ;
    // ci = L | f. bT and aL both take v & ci before f is masked out of ci, so they see the wider
    // OR, while ci becomes L & ~f (L = 1100, f = 1010: 1110, then 0100).
    this.state.ci = this.state.L | this.state.f;
    this.state.bT = this.state.v & this.state.ci;
    this.state.aL = this.state.v & this.state.ci;
    this.state.ci = this.state.ci &~ this.state.f;
    this.state.bT = this.state.ci ^ this.state.bT;
    this.state.bT = this.state.D &~ this.state.bT;
    this.state.ci = this.state.v &~ this.state.L;
    this.state.cb = this.state.v & this.state.L;
    this.state.bk = this.state.f &~ this.state.L;
    this.state.aL = this.state.bk ^ this.state.aL;
    this.state.aX = this.state.aL ^ this.state.aX;
    this.state.aX = this.state.aG & this.state.aX;
    this.state.bk = this.state.v & this.state.bk;
    this.state.bk = this.state.f ^ this.state.bk;
    // aL is reloaded several times, each value read before the next: first L & f, then f & ~(L &
    // f), which is f & ~L, then (v & ~that) ^ L. Moving any read past a reload would pick up the
    // wrong piece.
    this.state.aL = this.state.L & this.state.f;
    this.state.cb = this.state.aL ^ this.state.cb;
    this.state.cb = this.state.D &~ this.state.cb;
    this.state.cb = this.state.bk ^ this.state.cb;
    this.state.bX = this.state.v & this.state.aL;
    this.state.bX = this.state.D &~ this.state.bX;
    this.state.bX = this.state.bq ^ this.state.bX;
    this.state.aX = this.state.bX ^ this.state.aX;
    // bX must read aX before aX is narrowed; the two lanes then carry aX | br and aX & br into
    // separate folds, into ak and aa.
    this.state.bX = this.state.aX | this.state.br;
    this.state.aX = this.state.br & this.state.aX;
    this.state.bq = this.state.v &~ this.state.aL;
    this.state.bq = this.state.D &~ this.state.bq;
    this.state.bs = this.state.v &~ this.state.aL;
    this.state.bs = this.state.L ^ this.state.bs;
    this.state.aS = this.state.bs ^ this.state.aS;
    this.state.aS = this.state.aG &~ this.state.aS;
    this.state.ci = this.state.aL ^ this.state.ci;
    this.state.bs = this.state.D & this.state.ci;
    this.state.bs = this.state.bk ^ this.state.bs;
    this.state.bs = this.state.aG &~ this.state.bs;
    this.state.ci = this.state.D & this.state.ci;
    this.state.aL = this.state.f &~ this.state.aL;
    this.state.ap = this.state.aL ^ this.state.ap;
    this.state.ci = this.state.ap ^ this.state.ci;
    this.state.ci = this.state.aG &~ this.state.ci;
    this.state.ci = this.state.cb ^ this.state.ci;
    this.state.aL = this.state.v &~ this.state.aL;
    this.state.aL = this.state.L ^ this.state.aL;
    this.state.bT = this.state.aL ^ this.state.bT;
    this.state.aS = this.state.bT ^ this.state.aS;
    // bT gains aS | br and ci and is then XORed with W, which here is W after its own update
    // above.
    this.state.bT = this.state.aS | this.state.br;
    this.state.bT = this.state.ci ^ this.state.bT;
    this.state.bT = this.state.bT ^ this.state.W;
    this.state.cc = this.state.bT &~ this.state.cc;
    this.state.aS = this.state.br & this.state.aS;
    this.state.aS = this.state.ci ^ this.state.aS;
    this.state.I = this.state.aS ^ this.state.I;
    this.state.aS = this.state.bo &~ this.state.I;
    this.state.bq = this.state.aL ^ this.state.bq;
    this.state.bs = this.state.bq ^ this.state.bs;
    this.state.aX = this.state.bs ^ this.state.aX;
    this.state.aa = this.state.aX ^ this.state.aa;
    this.state.bX = this.state.bs ^ this.state.bX;
    this.state.ak = this.state.bX ^ this.state.ak;
    // (ak & ~a) ^ a reduces to a | ak: ak = 1100 and a = 1010 give 0100, then 1110.
    this.state.bX = this.state.ak &~ this.state.a;
    this.state.bX = this.state.a ^ this.state.bX;
    this.state.bs = this.state.ak & this.state.a;
    // aK = (h & ~(bz ^ (L | aK))) ^ bQ is added into as and then into w; bz is still D ^ (bJ &
    // ~ab) from the opening group.
    this.state.aK = this.state.L | this.state.aK;
    this.state.aK = this.state.bz ^ this.state.aK;
    this.state.aK = this.state.h &~ this.state.aK;
    this.state.aK = this.state.bQ ^ this.state.aK;
    this.state.as = this.state.aK ^ this.state.as;
    this.state.w = this.state.as ^ this.state.w;
    // aU follows the same shape as aK, from L, az, h and ba, then keeps the aj bits outside it,
    // gains bi and is folded into e.
    this.state.aU = this.state.L | this.state.aU;
    this.state.aU = this.state.az ^ this.state.aU;
    this.state.aU = this.state.h &~ this.state.aU;
    this.state.aU = this.state.ba ^ this.state.aU;
    this.state.aU = this.state.aj &~ this.state.aU;
    this.state.aU = this.state.bi ^ this.state.aU;
    this.state.e = this.state.aU ^ this.state.e;
    // The updated e and u are split into pieces, two of them twice: bi = u & ~(e & u) equals as =
    // u & ~e, and ba = e & ~u equals aX = (u | e) & ~u. With e = 1100 and u = 1010: aU = 1000, bi
    // = as = 0010, ba = aX = 0100, bQ = 0110, bz = 1110.
    this.state.aU = this.state.e & this.state.u;
    this.state.bi = this.state.u &~ this.state.aU;
    this.state.ba = this.state.e &~ this.state.u;
    this.state.az = this.state.ba &~ this.state.K;
    this.state.as = this.state.u &~ this.state.e;
    this.state.aK = this.state.K & this.state.as;
    this.state.bQ = this.state.e ^ this.state.u;
    this.state.bz = this.state.u | this.state.e;
    this.state.aX = this.state.bz &~ this.state.u;
    // bJ = ((((L | bJ) ^ bj) & h) ^ aZ) & aj, then XORed with cd, is folded into q.
    this.state.bJ = this.state.L | this.state.bJ;
    this.state.bJ = this.state.bj ^ this.state.bJ;
    this.state.bJ = this.state.bJ & this.state.h;
    this.state.bJ = this.state.aZ ^ this.state.bJ;
    this.state.bJ = this.state.bJ & this.state.aj;
    this.state.bJ = this.state.cd ^ this.state.bJ;
    this.state.q = this.state.bJ ^ this.state.q;
    // bd, bh and bU are formed from W and their own entry values; bd waits until t is updated,
    // while bh and bU are folded into p here.
    this.state.bd = this.state.W &~ this.state.bd;
    this.state.bd = this.state.n ^ this.state.bd;
    this.state.bd = this.state.aI | this.state.bd;
    this.state.bh = this.state.W & this.state.bh;
    this.state.bh = this.state.bg ^ this.state.bh;
    this.state.bU = this.state.bh ^ this.state.bU;
    this.state.p = this.state.bU ^ this.state.p;
    this.state.bU = this.state.p ^ this.state.N;
    this.state.bh = this.state.bU & this.state.F;
    this.state.bh = this.state.bV ^ this.state.bh;
    this.state.at = this.state.bh ^ this.state.at;
    // bh = p & ~aj, so bV = aj | bh equals aj | p before it is cleared on N, and bg = (bh & ~N) ^
    // bh reduces to bh & N. With p = 1100, aj = 1010, N = 0110: bh = 0100, bV = 1000, bg = 0100
    // before the F gate.
    this.state.bh = this.state.p &~ this.state.aj;
    this.state.bV = this.state.aj | this.state.bh;
    this.state.bV = this.state.bV &~ this.state.N;
    this.state.bg = this.state.bh &~ this.state.N;
    this.state.bg = this.state.bh ^ this.state.bg;
    this.state.bg = this.state.bg & this.state.F;
    this.state.n = this.state.bh ^ this.state.N;
    this.state.n = this.state.F & this.state.n;
    this.state.bh = this.state.N | this.state.bh;
    // bJ = p ^ aj goes into bG and cd; cd, rebuilt from p & ~N and gated by F, is XORed with bV
    // and widened by x before it joins aq.
    this.state.bJ = this.state.p ^ this.state.aj;
    this.state.bG = this.state.bJ ^ this.state.bG;
    this.state.cd = this.state.p &~ this.state.N;
    this.state.aq = this.state.cd ^ this.state.aq;
    this.state.aq = this.state.aq &~ this.state.x;
    this.state.cd = this.state.p &~ this.state.N;
    this.state.cd = this.state.bJ ^ this.state.cd;
    this.state.cd = this.state.cd & this.state.F;
    this.state.cd = this.state.bV ^ this.state.cd;
    this.state.cd = this.state.x | this.state.cd;
    // bV is reloaded as p | aj; aZ = F & ~bV feeds aB, and bV then becomes (N | p | aj) ^ p, that
    // is (N | aj) & ~p.
    this.state.bV = this.state.p | this.state.aj;
    this.state.aZ = this.state.F &~ this.state.bV;
    this.state.aZ = this.state.bU ^ this.state.aZ;
    this.state.aB = this.state.aZ ^ this.state.aB;
    this.state.bV = this.state.N | this.state.bV;
    this.state.bV = this.state.p ^ this.state.bV;
    // aZ = aj & ~p, so bU = aj & ~aZ equals aj & p; it is ORed with N, XORed with aZ and gated by
    // F before ce takes it.
    this.state.aZ = this.state.aj &~ this.state.p;
    this.state.bU = this.state.aj &~ this.state.aZ;
    this.state.bU = this.state.N | this.state.bU;
    this.state.bU = this.state.aZ ^ this.state.bU;
    this.state.bU = this.state.F & this.state.bU;
    this.state.bU = this.state.bJ ^ this.state.bU;
    this.state.ce = this.state.bU ^ this.state.ce;
    // ay = ((aZ ^ ay) & ~x) ^ bg is kept as h & ~ay, XORed with aB and folded into G.
    this.state.ay = this.state.aZ ^ this.state.ay;
    this.state.ay = this.state.ay &~ this.state.x;
    this.state.ay = this.state.bg ^ this.state.ay;
    this.state.ay = this.state.h &~ this.state.ay;
    this.state.ay = this.state.aB ^ this.state.ay;
    this.state.G = this.state.ay ^ this.state.G;
    // The updated G and q are split: ay = G & ~q, aB = G & ~ay equal to bU = G & q, and aL = (q &
    // ~G) | G equal to bj = q | G. With G = 1100 and q = 1010: ay = 0100, aB = bU = 1000, bq =
    // 0010, aL = bj = 1110, ci = 0110.
    this.state.ay = this.state.G &~ this.state.q;
    this.state.aB = this.state.G &~ this.state.ay;
    this.state.bg = this.state.a | this.state.G;
    this.state.bU = this.state.G & this.state.q;
    this.state.bJ = this.state.bU & this.state.a;
    this.state.bj = this.state.q | this.state.G;
    this.state.bq = this.state.q &~ this.state.G;
    this.state.aL = this.state.bq | this.state.G;
    this.state.ci = this.state.q ^ this.state.G;
    this.state.cb = this.state.a | this.state.ci;
    this.state.aZ = this.state.N | this.state.aZ;
    this.state.n = this.state.aZ ^ this.state.n;
    this.state.bM = this.state.n ^ this.state.bM;
    this.state.bM = this.state.h & this.state.bM;
    this.state.bM = this.state.ce ^ this.state.bM;
    this.state.Y = this.state.bM ^ this.state.Y;
    // bM = p & aj enters bh, which is widened by F, XORed with by, passed through aQ, gated by h
    // and XORed with at before the fold into C.
    this.state.bM = this.state.p & this.state.aj;
    this.state.bh = this.state.bM ^ this.state.bh;
    this.state.bh = this.state.F | this.state.bh;
    this.state.bh = this.state.by ^ this.state.bh;
    this.state.aQ = this.state.bh ^ this.state.aQ;
    this.state.aQ = this.state.aQ & this.state.h;
    this.state.aQ = this.state.at ^ this.state.aQ;
    this.state.C = this.state.aQ ^ this.state.C;
    // With C updated: aQ = K & ~(C | g), at = C | K, bh = C | g, and ce, by and n are all g & ~C,
    // ce and by also cleared on K. With g = 1100, C = 1010, K = 0001: aQ = 0001 and by = ce = n =
    // 0100.
    this.state.aQ = this.state.C | this.state.g;
    this.state.aQ = this.state.K &~ this.state.aQ;
    this.state.at = this.state.C | this.state.K;
    this.state.bh = this.state.C | this.state.g;
    this.state.by = this.state.g &~ this.state.C;
    this.state.ce = this.state.by &~ this.state.K;
    this.state.by = this.state.by &~ this.state.K;
    this.state.n = this.state.g &~ this.state.C;
    // bM is cleared on N, gated by F into aZ, XORed with bG into aq, and aq is kept as h & ~aq; bM
    // is then reloaded as (F & ~bM) ^ bV.
    this.state.bM = this.state.bM &~ this.state.N;
    this.state.aZ = this.state.bM & this.state.F;
    this.state.aZ = this.state.bG ^ this.state.aZ;
    this.state.aq = this.state.aZ ^ this.state.aq;
    this.state.aq = this.state.h &~ this.state.aq;
    this.state.bM = this.state.F &~ this.state.bM;
    this.state.bM = this.state.bV ^ this.state.bM;
    this.state.cd = this.state.bM ^ this.state.cd;
    this.state.aq = this.state.cd ^ this.state.aq;
    this.state.ac = this.state.aq ^ this.state.ac;
    this.state.aq = this.state.ac &~ this.state.a;
    // bl = (W & ~bl) ^ aR joins bd, waiting since p was updated, and the sum is folded into t; the
    // long group that follows reads this new t.
    this.state.bl = this.state.W &~ this.state.bl;
    this.state.bl = this.state.aR ^ this.state.bl;
    this.state.bd = this.state.bl ^ this.state.bd;
    this.state.t = this.state.bd ^ this.state.t;
    // d is still its entry value here, since its own XOR update comes later.
    this.state.bd = this.state.d &~ this.state.t;
    this.state.bd = this.state.bE ^ this.state.bd;
    this.state.bd = this.state.bd &~ this.state.l;
    this.state.cg = this.state.t | this.state.cg;
    this.state.cg = this.state.aN ^ this.state.cg;
    this.state.cg = this.state.cg ^ this.state.l;
    this.state.bl = this.state.aO &~ this.state.t;
    this.state.bl = this.state.bm ^ this.state.bl;
    this.state.aR = this.state.t | this.state.aN;
    this.state.aR = this.state.d ^ this.state.aR;
    this.state.be = this.state.aR ^ this.state.be;
    this.state.aR = this.state.J &~ this.state.t;
    this.state.aR = this.state.aO ^ this.state.aR;
    this.state.aR = this.state.aR & this.state.l;
    this.state.cd = this.state.t | this.state.J;
    this.state.cd = this.state.aN ^ this.state.cd;
    this.state.cd = this.state.l | this.state.cd;
    this.state.bM = this.state.t | this.state.J;
    this.state.bV = this.state.bm ^ this.state.t;
    this.state.bV = this.state.l &~ this.state.bV;
    this.state.bV = this.state.bM ^ this.state.bV;
    this.state.bV = this.state.af | this.state.bV;
    this.state.bM = this.state.d &~ this.state.t;
    this.state.bM = this.state.l | this.state.bM;
    // (bE & ~t) ^ bE reduces to bE & t: bE = 1100 and t = 1010 give 0100, then 1000. bw, bd, aR
    // and cf all absorb it before aZ is reloaded as l | t.
    this.state.aZ = this.state.bE &~ this.state.t;
    this.state.aZ = this.state.bE ^ this.state.aZ;
    this.state.bw = this.state.aZ ^ this.state.bw;
    this.state.bw = this.state.af | this.state.bw;
    this.state.bd = this.state.aZ ^ this.state.bd;
    this.state.bd = this.state.af | this.state.bd;
    this.state.aR = this.state.aZ ^ this.state.aR;
    this.state.aR = this.state.aR &~ this.state.af;
    this.state.aR = this.state.t ^ this.state.aR;
    this.state.aR = this.state.B &~ this.state.aR;
    this.state.cf = this.state.aZ ^ this.state.cf;
    this.state.aZ = this.state.l | this.state.t;
    this.state.bV = this.state.aZ ^ this.state.bV;
    this.state.bV = this.state.B &~ this.state.bV;
    // aZ = (((bm & ~t) ^ J) & l) ^ J picks per bit between two values: where l is 1 the two J
    // terms cancel and the result is bm & ~t; where l is 0 the AND is 0 and the result is J. It is
    // then ORed with af.
    this.state.aZ = this.state.bm &~ this.state.t;
    this.state.aZ = this.state.J ^ this.state.aZ;
    this.state.aZ = this.state.aZ & this.state.l;
    this.state.aZ = this.state.J ^ this.state.aZ;
    this.state.aZ = this.state.af | this.state.aZ;
    this.state.bG = this.state.t | this.state.aN;
    // bE is cleared on t and XORed with aO; ax absorbs it, keeps the bits outside af and gains cg,
    // which still holds ((t | cg) ^ aN) ^ l.
    this.state.bE = this.state.bE &~ this.state.t;
    this.state.bE = this.state.aO ^ this.state.bE;
    this.state.ax = this.state.bE ^ this.state.ax;
    this.state.ax = this.state.ax &~ this.state.af;
    this.state.ax = this.state.cg ^ this.state.ax;
    this.state.cg = this.state.bv &~ this.state.t;
    this.state.cg = this.state.d ^ this.state.cg;
    this.state.cg = this.state.cg & this.state.l;
    this.state.cg = this.state.bG ^ this.state.cg;
    this.state.bw = this.state.cg ^ this.state.bw;
    // bm is cleared on t and XORed with aN before aN is reloaded from bm, so aN must not be
    // overwritten earlier; the chain through aZ and bV ends in Q, and through bM, bd and aR in M.
    this.state.bm = this.state.bm &~ this.state.t;
    this.state.bm = this.state.aN ^ this.state.bm;
    this.state.aN = this.state.l &~ this.state.bm;
    this.state.aN = this.state.bl ^ this.state.aN;
    this.state.aZ = this.state.aN ^ this.state.aZ;
    this.state.bV = this.state.aZ ^ this.state.bV;
    this.state.Q = this.state.bV ^ this.state.Q;
    this.state.bM = this.state.bm ^ this.state.bM;
    this.state.bd = this.state.bM ^ this.state.bd;
    this.state.aR = this.state.bd ^ this.state.aR;
    this.state.M = this.state.aR ^ this.state.M;
    // ch = (t | ch) ^ bv joins cd, which is cleared on af, XORed with cf, kept as B & ~cd, XORed
    // with bw and folded into y.
    this.state.ch = this.state.t | this.state.ch;
    this.state.ch = this.state.bv ^ this.state.ch;
    this.state.cd = this.state.ch ^ this.state.cd;
    this.state.cd = this.state.cd &~ this.state.af;
    this.state.cd = this.state.cf ^ this.state.cd;
    this.state.cd = this.state.B &~ this.state.cd;
    this.state.cd = this.state.bw ^ this.state.cd;
    this.state.y = this.state.cd ^ this.state.y;
    // With y updated, its pieces with c are used below: bv = c ^ y, aL = c & ~y, aZ = y & c and bd
    // = y & ~c. With c = 1100 and y = 1010 these are 0110, 0100, 1000 and 0010.
    this.state.cd = this.state.c | this.state.y;
    // aP, still bF | c, gains c | y and passes into cc, which is kept as G & ~cc.
    this.state.aP = this.state.cd ^ this.state.aP;
    this.state.cc = this.state.aP ^ this.state.cc;
    this.state.cc = this.state.G &~ this.state.cc;
    this.state.cd = this.state.bF | this.state.cd;
    this.state.cd = this.state.bT | this.state.cd;
    this.state.aL = this.state.y & this.state.aL;
    this.state.aL = this.state.G ^ this.state.aL;
    this.state.bw = this.state.bF | this.state.y;
    this.state.cf = this.state.y & this.state.bq;
    this.state.bv = this.state.c ^ this.state.y;
    this.state.aR = this.state.bT | this.state.bv;
    this.state.bd = this.state.bv &~ this.state.bF;
    this.state.bd = this.state.c ^ this.state.bd;
    this.state.bM = this.state.bv ^ this.state.bF;
    this.state.bm = this.state.bv &~ this.state.bF;
    this.state.bV = this.state.y & this.state.G;
    this.state.bV = this.state.a | this.state.bV;
    this.state.bV = this.state.aL ^ this.state.bV;
    this.state.aL = this.state.c &~ this.state.y;
    this.state.aZ = this.state.aL &~ this.state.bF;
    this.state.aZ = this.state.aZ &~ this.state.bT;
    this.state.cd = this.state.aL ^ this.state.cd;
    this.state.cd = this.state.G &~ this.state.cd;
    this.state.aN = this.state.aL | this.state.y;
    this.state.bl = this.state.aN ^ this.state.bF;
    this.state.aZ = this.state.bl ^ this.state.aZ;
    // aL = (G & ((aL & ~bT) ^ aP)) ^ aZ, where aZ is ((aL & ~bF) & ~bT) ^ bl, built before aL was
    // narrowed.
    this.state.aL = this.state.aL &~ this.state.bT;
    this.state.aL = this.state.aP ^ this.state.aL;
    this.state.aL = this.state.G & this.state.aL;
    this.state.aL = this.state.aZ ^ this.state.aL;
    this.state.aZ = this.state.y & this.state.c;
    this.state.aP = this.state.aZ &~ this.state.bT;
    this.state.aP = this.state.bd ^ this.state.aP;
    this.state.aP = this.state.G &~ this.state.aP;
    // (aZ & ~bF) ^ aZ reduces to aZ & bF, that is y & c & bF; it enters aR, and after clearing on
    // bT and XORing bw it is added into aP.
    this.state.bl = this.state.aZ &~ this.state.bF;
    this.state.bl = this.state.aZ ^ this.state.bl;
    this.state.aR = this.state.bl ^ this.state.aR;
    this.state.aR = this.state.G &~ this.state.aR;
    this.state.bl = this.state.bl &~ this.state.bT;
    this.state.bl = this.state.bw ^ this.state.bl;
    this.state.aP = this.state.bl ^ this.state.aP;
    this.state.aZ = this.state.bT | this.state.aZ;
    this.state.aZ = this.state.bM ^ this.state.aZ;
    this.state.cd = this.state.aZ ^ this.state.cd;
    this.state.aZ = this.state.ci ^ this.state.y;
    this.state.bM = this.state.y &~ this.state.bq;
    this.state.bM = this.state.bU ^ this.state.bM;
    this.state.bl = this.state.y & this.state.bU;
    this.state.cb = this.state.bl ^ this.state.cb;
    this.state.bl = this.state.y &~ this.state.bF;
    // bK, still bF | c, becomes y ^ (bF | c); bw = (bT & ~bK) ^ bd goes into aR, which then waits
    // for O.
    this.state.bK = this.state.y ^ this.state.bK;
    this.state.bw = this.state.bT &~ this.state.bK;
    this.state.bw = this.state.bd ^ this.state.bw;
    this.state.aR = this.state.bw ^ this.state.aR;
    // (y & ~ci) ^ ci reduces to ci | y: ci = 1010 and y = 1100 give 0100, then 1110.
    this.state.bw = this.state.y &~ this.state.ci;
    this.state.bw = this.state.ci ^ this.state.bw;
    this.state.bj = this.state.y &~ this.state.bj;
    this.state.bj = this.state.bq ^ this.state.bj;
    // bd = y & ~c, so cg = y & ~bd equals y & c; bG = (((bF | cg) ^ bv) & ~bT) ^ bK then joins cc.
    this.state.bd = this.state.y &~ this.state.c;
    this.state.cg = this.state.y &~ this.state.bd;
    this.state.bG = this.state.bF | this.state.cg;
    this.state.bG = this.state.bv ^ this.state.bG;
    this.state.bG = this.state.bG &~ this.state.bT;
    this.state.bG = this.state.bK ^ this.state.bG;
    this.state.cc = this.state.bG ^ this.state.cc;
    this.state.bm = this.state.cg ^ this.state.bm;
    this.state.bl = this.state.cg ^ this.state.bl;
    // (bd & ~bF) ^ bd reduces to bd & bF, and (bF | bd) ^ bd to bF & ~bd: bd = 1100 and bF = 1010
    // give 1000 and 0010. bG and bK are rebuilt around them with bT and G.
    this.state.cg = this.state.bd &~ this.state.bF;
    this.state.cg = this.state.bd ^ this.state.cg;
    this.state.bG = this.state.G &~ this.state.cg;
    this.state.bK = this.state.bF | this.state.bd;
    this.state.bK = this.state.bd ^ this.state.bK;
    this.state.bK = this.state.bT &~ this.state.bK;
    this.state.bK = this.state.bv ^ this.state.bK;
    this.state.bG = this.state.bK ^ this.state.bG;
    this.state.bK = this.state.bT | this.state.bd;
    this.state.bK = this.state.bl ^ this.state.bK;
    this.state.bK = this.state.G & this.state.bK;
    this.state.bK = this.state.cg ^ this.state.bK;
    // aN here is (c & ~y) | y, which equals c | y; bd ends as ((((bF | bd) ^ aN) | bT) ^ bm) ^ G.
    this.state.bd = this.state.bF | this.state.bd;
    this.state.bd = this.state.aN ^ this.state.bd;
    this.state.bd = this.state.bT | this.state.bd;
    this.state.bd = this.state.bm ^ this.state.bd;
    this.state.bd = this.state.bd ^ this.state.G;
    // bm = (y & ~ay) ^ aB, aN = (a | bm) ^ bj, then bm = (a | bm) ^ ay; these read ay and aB as G
    // & ~q and G & q, since both are reloaded only afterwards.
    this.state.bm = this.state.y &~ this.state.ay;
    this.state.bm = this.state.aB ^ this.state.bm;
    this.state.aN = this.state.a | this.state.bm;
    this.state.aN = this.state.bj ^ this.state.aN;
    this.state.bm = this.state.a | this.state.bm;
    this.state.bm = this.state.ay ^ this.state.bm;
    this.state.bj = this.state.y &~ this.state.G;
    this.state.bj = this.state.bq ^ this.state.bj;
    this.state.bj = this.state.a | this.state.bj;
    this.state.bj = this.state.bM ^ this.state.bj;
    this.state.aB = this.state.y &~ this.state.aB;
    this.state.aB = this.state.ci ^ this.state.aB;
    this.state.aB = this.state.a | this.state.aB;
    this.state.aB = this.state.cf ^ this.state.aB;
    // (y & ~G) ^ G reduces to G | y; ci = y ^ (cf & ~a), and cf is then widened by a and XORed
    // with ay, which has become G ^ (y & ay).
    this.state.cf = this.state.y &~ this.state.G;
    this.state.cf = this.state.G ^ this.state.cf;
    this.state.ci = this.state.cf &~ this.state.a;
    this.state.ci = this.state.y ^ this.state.ci;
    this.state.cf = this.state.a | this.state.cf;
    this.state.ay = this.state.y & this.state.ay;
    this.state.ay = this.state.G ^ this.state.ay;
    this.state.cf = this.state.ay ^ this.state.cf;
    this.state.bM = this.state.a | this.state.ay;
    this.state.bM = this.state.aZ ^ this.state.bM;
    this.state.bq = this.state.y &~ this.state.G;
    this.state.bq = this.state.a | this.state.bq;
    this.state.bq = this.state.bw ^ this.state.bq;
    this.state.bU = this.state.y & this.state.bU;
    this.state.bU = this.state.q ^ this.state.bU;
    this.state.bU = this.state.a & this.state.bU;
    this.state.bU = this.state.aZ ^ this.state.bU;
    // aJ = (((ch ^ aJ) | af) ^ be) & B, XORed with ax, is folded into S; be and ax still hold
    // their values from the t group.
    this.state.aJ = this.state.ch ^ this.state.aJ;
    this.state.aJ = this.state.af | this.state.aJ;
    this.state.aJ = this.state.be ^ this.state.aJ;
    this.state.aJ = this.state.aJ & this.state.B;
    this.state.aJ = this.state.ax ^ this.state.aJ;
    this.state.S = this.state.aJ ^ this.state.S;
    // With S updated, its pieces with g: aJ = S & ~g, ax = g & ~S, aZ = S ^ g, cg = S & g, and bl
    // = g & ~cg, which again equals g & ~S. With S = 1100 and g = 1010: 0100, 0010, 0110, 1000 and
    // 0010.
    this.state.aJ = this.state.S &~ this.state.g;
    this.state.ax = this.state.g &~ this.state.S;
    // (ax & ~C) ^ ax reduces to ax & C, kept outside K as be; ax itself becomes (ax & ~C) ^ aJ and
    // feeds ch and its own K-cleared form.
    this.state.be = this.state.ax &~ this.state.C;
    this.state.be = this.state.ax ^ this.state.be;
    this.state.be = this.state.be &~ this.state.K;
    this.state.ax = this.state.ax &~ this.state.C;
    this.state.ax = this.state.aJ ^ this.state.ax;
    this.state.ch = this.state.ax &~ this.state.K;
    this.state.ax = this.state.ax &~ this.state.K;
    this.state.aZ = this.state.S ^ this.state.g;
    this.state.bw = this.state.aZ &~ this.state.C;
    this.state.cg = this.state.S & this.state.g;
    this.state.bl = this.state.g &~ this.state.cg;
    // bl = g & ~S is added into at, still C | K, into bv after an OR with C, and into bh, still C
    // | g.
    this.state.at = this.state.bl ^ this.state.at;
    this.state.bv = this.state.C | this.state.bl;
    this.state.bv = this.state.aJ ^ this.state.bv;
    this.state.bv = this.state.bv ^ this.state.K;
    this.state.bh = this.state.bl ^ this.state.bh;
    this.state.bE = this.state.bh &~ this.state.K;
    this.state.ax = this.state.bh ^ this.state.ax;
    this.state.n = this.state.cg ^ this.state.n;
    this.state.ce = this.state.n ^ this.state.ce;
    this.state.aO = this.state.cg &~ this.state.C;
    this.state.aO = this.state.aO &~ this.state.K;
    this.state.aO = this.state.bl ^ this.state.aO;
    this.state.bl = this.state.C | this.state.cg;
    // ap = g | S; bt = (C | ap) ^ ap reduces to C & ~ap before the XOR with K, while ah = (C | ap)
    // ^ aJ is added into au, the earlier g | K.
    this.state.ap = this.state.g | this.state.S;
    this.state.bk = this.state.ap &~ this.state.C;
    this.state.bt = this.state.C | this.state.ap;
    this.state.bt = this.state.ap ^ this.state.bt;
    this.state.bt = this.state.bt ^ this.state.K;
    this.state.ah = this.state.C | this.state.ap;
    this.state.ah = this.state.aJ ^ this.state.ah;
    this.state.au = this.state.ah ^ this.state.au;
    // ah is reloaded as ((ap & ~C) ^ cg) & ~K, and aJ as ap & ~g, which equals S & ~g just as it
    // did after S changed.
    this.state.ah = this.state.ap &~ this.state.C;
    this.state.ah = this.state.cg ^ this.state.ah;
    this.state.ah = this.state.ah &~ this.state.K;
    this.state.aJ = this.state.ap &~ this.state.g;
    this.state.ch = this.state.aJ ^ this.state.ch;
    this.state.bw = this.state.aJ ^ this.state.bw;
    this.state.by = this.state.bw ^ this.state.by;
    this.state.bw = this.state.K &~ this.state.bw;
    this.state.bw = this.state.bh ^ this.state.bw;
    this.state.bh = this.state.C | this.state.aJ;
    this.state.bh = this.state.cg ^ this.state.bh;
    this.state.bE = this.state.bh ^ this.state.bE;
    this.state.bk = this.state.aJ ^ this.state.bk;
    this.state.bk = this.state.bk | this.state.K;
    this.state.bk = this.state.n ^ this.state.bk;
    // ap ends as (C | ap) ^ aZ and is added into ah; this and the other S-group lanes wait for ai,
    // which selects among them.
    this.state.ap = this.state.C | this.state.ap;
    this.state.ap = this.state.aZ ^ this.state.ap;
    this.state.ah = this.state.ap ^ this.state.ah;
    // W is rebuilt from aA and ar, both in their entry form, then ORed with aI and XORed with bB
    // before the fold into b.
    this.state.W = this.state.aA & this.state.W;
    this.state.W = this.state.ar ^ this.state.W;
    this.state.aI = this.state.W | this.state.aI;
    this.state.aI = this.state.bB ^ this.state.aI;
    this.state.b = this.state.aI ^ this.state.b;
    // aI = r & b, so bB = r & ~aI equals r & ~b, then widened by z and gated by H; av, still z |
    // r, gains aI and is kept as H & ~av.
    this.state.aI = this.state.r & this.state.b;
    this.state.bB = this.state.r &~ this.state.aI;
    this.state.bB = this.state.z | this.state.bB;
    this.state.bB = this.state.H & this.state.bB;
    this.state.av = this.state.aI ^ this.state.av;
    this.state.av = this.state.H &~ this.state.av;
    this.state.bD = this.state.av ^ this.state.bD;
    this.state.bD = this.state.al | this.state.bD;
    // (aI & ~z) ^ aI reduces to aI & z; aI is then reloaded as H & av before av becomes H & ~av,
    // so aI must be read first.
    this.state.av = this.state.aI &~ this.state.z;
    this.state.av = this.state.aI ^ this.state.av;
    this.state.aI = this.state.H & this.state.av;
    this.state.av = this.state.H &~ this.state.av;
    // W = b ^ r; ar and aA both take z | W, and (z | W) ^ W reduces to z & ~W. With b = 1100, r =
    // 1010 and z = 0011: W = 0110, ar = 0111, aA = 0001 before the H gate.
    this.state.W = this.state.b ^ this.state.r;
    this.state.ar = this.state.z | this.state.W;
    this.state.aA = this.state.z | this.state.W;
    this.state.aA = this.state.W ^ this.state.aA;
    this.state.aA = this.state.H &~ this.state.aA;
    // (W & ~z) ^ W reduces to W & z; ap joins aI and bB, and aH, still r & ~z, gains W.
    this.state.ap = this.state.W &~ this.state.z;
    this.state.ap = this.state.W ^ this.state.ap;
    this.state.aI = this.state.ap ^ this.state.aI;
    this.state.bB = this.state.ap ^ this.state.bB;
    this.state.aH = this.state.W ^ this.state.aH;
    this.state.aA = this.state.aH ^ this.state.aA;
    this.state.aA = this.state.j | this.state.aA;
    this.state.aA = this.state.bB ^ this.state.aA;
    this.state.aA = this.state.al | this.state.aA;
    this.state.bB = this.state.H & this.state.aH;
    this.state.aH = this.state.aH &~ this.state.H;
    // W is reloaded as (z | W) ^ b, then b | r, then b & ~r; each value is read before the next.
    // ap = (b & ~r) ^ z and aZ = ((H & ~(z | b)) ^ W) & ~j use the first.
    this.state.W = this.state.z | this.state.W;
    this.state.W = this.state.b ^ this.state.W;
    this.state.ap = this.state.b &~ this.state.r;
    this.state.ap = this.state.ap ^ this.state.z;
    this.state.aH = this.state.ap ^ this.state.aH;
    this.state.aZ = this.state.z | this.state.b;
    this.state.aZ = this.state.H &~ this.state.aZ;
    this.state.aZ = this.state.W ^ this.state.aZ;
    this.state.aZ = this.state.aZ &~ this.state.j;
    this.state.W = this.state.b | this.state.r;
    this.state.n = this.state.H & this.state.W;
    this.state.n = this.state.ap ^ this.state.n;
    this.state.aZ = this.state.n ^ this.state.aZ;
    this.state.W = this.state.W &~ this.state.r;
    this.state.bB = this.state.W ^ this.state.bB;
    this.state.bB = this.state.j | this.state.bB;
    this.state.bB = this.state.aI ^ this.state.bB;
    this.state.bB = this.state.al & this.state.bB;
    this.state.an = this.state.b | this.state.an;
    this.state.an = this.state.aT ^ this.state.an;
    this.state.ai = this.state.an ^ this.state.ai;
    this.state.an = this.state.M | this.state.ai;
    // ai now selects among the S-group lanes: by = (ai & ~by) ^ ax, at = ((ai & at) ^ be) | aa,
    // and likewise aQ, bl, aO, ah, au and ce. Where an ai bit is 0 the AND term vanishes and only
    // the lane it is XORed with remains.
    this.state.by = this.state.ai &~ this.state.by;
    this.state.by = this.state.ax ^ this.state.by;
    this.state.at = this.state.ai & this.state.at;
    this.state.at = this.state.be ^ this.state.at;
    this.state.at = this.state.at | this.state.aa;
    // be = ai & ~w, so ax = w | be equals w | ai, as does ch; ah = ai & w, bw = w & ~ai, and aO =
    // w & ~bw equals w & ai. With ai = 1100 and w = 1010: be = 0100, ax = ch = 1110, ah = aO =
    // 1000, bw = 0010, ce = 0110.
    this.state.be = this.state.ai &~ this.state.w;
    this.state.ax = this.state.w | this.state.be;
    this.state.aQ = this.state.ai &~ this.state.aQ;
    this.state.aQ = this.state.bE ^ this.state.aQ;
    this.state.bl = this.state.ai &~ this.state.bl;
    this.state.bl = this.state.ch ^ this.state.bl;
    this.state.bl = this.state.aa | this.state.bl;
    this.state.ch = this.state.w | this.state.ai;
    this.state.aO = this.state.ai & this.state.aO;
    this.state.aO = this.state.bv ^ this.state.aO;
    this.state.at = this.state.aO ^ this.state.at;
    // d changes only here; every earlier read of d in this call used its entry value.
    this.state.d = this.state.at ^ this.state.d;
    this.state.ah = this.state.ai &~ this.state.ah;
    this.state.ah = this.state.bw ^ this.state.ah;
    // bl is XORed with r rather than folded into it, so r is not changed; bl goes on to pair with
    // aL and bE.
    this.state.bl = this.state.ah ^ this.state.bl;
    this.state.bl = this.state.bl ^ this.state.r;
    this.state.ah = this.state.ai & this.state.w;
    this.state.bw = this.state.w &~ this.state.ai;
    this.state.at = this.state.M &~ this.state.bw;
    this.state.aO = this.state.w &~ this.state.bw;
    // au = ((ai & au) ^ bt) | aa, XORed with aQ, is folded into x; ce = (((ai & ce) ^ bk) & ~aa) ^
    // by is folded into f.
    this.state.au = this.state.ai & this.state.au;
    this.state.au = this.state.bt ^ this.state.au;
    this.state.au = this.state.aa | this.state.au;
    this.state.au = this.state.aQ ^ this.state.au;
    this.state.x = this.state.au ^ this.state.x;
    this.state.ce = this.state.ai & this.state.ce;
    this.state.ce = this.state.bk ^ this.state.ce;
    this.state.ce = this.state.ce &~ this.state.aa;
    this.state.ce = this.state.by ^ this.state.ce;
    // f changes only here: the v, L, f group above read its entry value, while the B, aG and v
    // groups below read this one.
    this.state.f = this.state.ce ^ this.state.f;
    this.state.ce = this.state.ai ^ this.state.w;
    // bx = (b | bx) ^ aC is folded into k; bx is then reloaded as (b & ~z) ^ r for av and as (z |
    // b) ^ b, that is z & ~b, for aC.
    this.state.bx = this.state.b | this.state.bx;
    this.state.bx = this.state.aC ^ this.state.bx;
    this.state.k = this.state.bx ^ this.state.k;
    this.state.bx = this.state.b &~ this.state.z;
    this.state.bx = this.state.r ^ this.state.bx;
    this.state.av = this.state.bx ^ this.state.av;
    this.state.bx = this.state.z | this.state.b;
    this.state.bx = this.state.b ^ this.state.bx;
    this.state.aC = this.state.H &~ this.state.bx;
    this.state.aC = this.state.ar ^ this.state.aC;
    this.state.aC = this.state.j | this.state.aC;
    this.state.bH = this.state.b | this.state.bH;
    this.state.bH = this.state.bW ^ this.state.bH;
    this.state.i = this.state.bH ^ this.state.i;
    // bV, cb, ay, bq, cf and bg are selected as (i & X) ^ Y: where an i bit is 0 the result is Y,
    // where it is 1 it is X ^ Y. Example bV with bm = 0110, bV = 1010, i = 1100: 1000 ^ 0110 =
    // 1110. Each result is then gated by ak with AND, OR or AND-NOT.
    this.state.bV = this.state.i & this.state.bV;
    this.state.bV = this.state.bm ^ this.state.bV;
    this.state.bV = this.state.ak & this.state.bV;
    this.state.cb = this.state.i & this.state.cb;
    this.state.cb = this.state.aB ^ this.state.cb;
    this.state.cb = this.state.cb | this.state.ak;
    this.state.ay = this.state.i & this.state.ay;
    this.state.ay = this.state.bJ ^ this.state.ay;
    this.state.ay = this.state.ak | this.state.ay;
    this.state.bq = this.state.i & this.state.bq;
    this.state.bq = this.state.aN ^ this.state.bq;
    this.state.bq = this.state.bq &~ this.state.ak;
    this.state.cf = this.state.i & this.state.cf;
    this.state.cf = this.state.bj ^ this.state.cf;
    // ay gains cf and is folded into P; ci = (i & ~ci) ^ bM is added into cb, folded into B, and
    // into bV, folded into F.
    this.state.ay = this.state.cf ^ this.state.ay;
    this.state.P = this.state.ay ^ this.state.P;
    this.state.ci = this.state.i &~ this.state.ci;
    this.state.ci = this.state.bM ^ this.state.ci;
    this.state.cb = this.state.ci ^ this.state.cb;
    this.state.B = this.state.cb ^ this.state.B;
    // With B updated, cb = (f & ~B) ^ f reduces to f & B; bM = B | f, ay = f ^ B, cf = f & ~B.
    // With f = 1100 and B = 1010: 1000, 1110, 0110 and 0100.
    this.state.cb = this.state.f &~ this.state.B;
    this.state.cb = this.state.f ^ this.state.cb;
    this.state.bM = this.state.B | this.state.f;
    this.state.ay = this.state.f ^ this.state.B;
    this.state.cf = this.state.f &~ this.state.B;
    this.state.bV = this.state.ci ^ this.state.bV;
    this.state.F = this.state.bV ^ this.state.F;
    this.state.bg = this.state.i & this.state.bg;
    this.state.bg = this.state.bU ^ this.state.bg;
    this.state.bq = this.state.bg ^ this.state.bq;
    this.state.aG = this.state.bq ^ this.state.aG;
    this.state.bq = this.state.f | this.state.aG;
    this.state.bg = this.state.f &~ this.state.aG;
    // am = (am & ~b) ^ bP is folded into ag, then split: bV = I & ~ag, ci = ag | bV equal to bj =
    // I | ag, aN = ag & ~I, bJ = ag & ~aN equal to ag & I. With ag = 1100 and I = 1010: bP = 0110,
    // bV = 0010, ci = bj = 1110, aN = 0100, bJ = 1000.
    this.state.am = this.state.am &~ this.state.b;
    this.state.am = this.state.bP ^ this.state.am;
    this.state.ag = this.state.am ^ this.state.ag;
    this.state.am = this.state.Q & this.state.ag;
    this.state.bP = this.state.I ^ this.state.ag;
    this.state.bU = this.state.Q & this.state.bP;
    this.state.bV = this.state.I &~ this.state.ag;
    this.state.ci = this.state.ag | this.state.bV;
    this.state.bj = this.state.I | this.state.ag;
    this.state.aN = this.state.ag &~ this.state.I;
    this.state.bJ = this.state.ag &~ this.state.aN;
    this.state.aB = this.state.Y &~ this.state.aN;
    this.state.bm = this.state.b &~ this.state.z;
    this.state.bH = this.state.bm &~ this.state.H;
    this.state.bH = this.state.j | this.state.bH;
    this.state.bH = this.state.aH ^ this.state.bH;
    this.state.bD = this.state.bH ^ this.state.bD;
    this.state.O = this.state.bD ^ this.state.O;
    // O gates four waiting values: (O & ~bK) ^ bG goes into p, (O & ~aL) ^ cc ^ b into aL, (O &
    // ~aR) ^ bd into L, (O & aP) ^ cd into t. p, L and t were each XORed once already, and reads
    // between the two updates saw the first.
    this.state.bK = this.state.O &~ this.state.bK;
    this.state.bK = this.state.bG ^ this.state.bK;
    this.state.p = this.state.bK ^ this.state.p;
    this.state.bK = this.state.p &~ this.state.x;
    this.state.bG = this.state.F | this.state.p;
    this.state.bD = this.state.p & this.state.x;
    this.state.aL = this.state.O &~ this.state.aL;
    this.state.aL = this.state.cc ^ this.state.aL;
    this.state.aL = this.state.aL ^ this.state.b;
    // cc = aL & bl; aR = L & ~f, bd = f | L, aP = t & ~B and cd = B | t are then split from the
    // freshly updated L and t.
    this.state.cc = this.state.aL & this.state.bl;
    this.state.aR = this.state.O &~ this.state.aR;
    this.state.aR = this.state.bd ^ this.state.aR;
    this.state.L = this.state.aR ^ this.state.L;
    this.state.aR = this.state.L &~ this.state.f;
    this.state.bd = this.state.f | this.state.L;
    this.state.aP = this.state.O & this.state.aP;
    this.state.aP = this.state.cd ^ this.state.aP;
    this.state.t = this.state.aP ^ this.state.t;
    this.state.aP = this.state.t &~ this.state.B;
    this.state.cd = this.state.B | this.state.t;
    // bm is rebuilt from H, bx, j and av, added into bB and folded into A; A was read near the top
    // in its entry form, and the long group that follows reads this one.
    this.state.bm = this.state.H & this.state.bm;
    this.state.bm = this.state.bx ^ this.state.bm;
    this.state.bm = this.state.j | this.state.bm;
    this.state.bm = this.state.av ^ this.state.bm;
    this.state.bB = this.state.bm ^ this.state.bB;
    this.state.A = this.state.bB ^ this.state.A;
    // bB = (Q & (A & ~bj)) ^ bj ^ A with bj = I | ag; the XOR bj ^ A is stored back into bj.
    this.state.bB = this.state.A &~ this.state.bj;
    this.state.bB = this.state.Q & this.state.bB;
    this.state.av = this.state.A &~ this.state.ag;
    this.state.av = this.state.Q | this.state.av;
    this.state.bj = this.state.bj ^ this.state.A;
    this.state.bB = this.state.bj ^ this.state.bB;
    this.state.bx = this.state.A & this.state.I;
    this.state.bx = this.state.ag ^ this.state.bx;
    this.state.bx = this.state.Q & this.state.bx;
    this.state.bH = this.state.A &~ this.state.aN;
    this.state.bH = this.state.bV ^ this.state.bH;
    this.state.aH = this.state.Q & this.state.bH;
    this.state.aH = this.state.bJ ^ this.state.aH;
    this.state.bW = this.state.A & this.state.ci;
    this.state.bW = this.state.I ^ this.state.bW;
    this.state.am = this.state.bW ^ this.state.am;
    this.state.am = this.state.Y & this.state.am;
    // bW = bF | A, and ar and bW both take c | bW; bW then becomes (c | bF | A) ^ A, that is (c |
    // bF) & ~A.
    this.state.bW = this.state.bF | this.state.A;
    this.state.ar = this.state.c | this.state.bW;
    this.state.bW = this.state.c | this.state.bW;
    this.state.bW = this.state.A ^ this.state.bW;
    this.state.by = this.state.A &~ this.state.I;
    this.state.by = this.state.bP ^ this.state.by;
    this.state.bk = this.state.Q & this.state.by;
    this.state.by = this.state.by &~ this.state.Q;
    this.state.au = this.state.A &~ this.state.bJ;
    this.state.au = this.state.ag ^ this.state.au;
    this.state.aQ = this.state.A & this.state.bF;
    this.state.bt = this.state.aQ &~ this.state.I;
    this.state.bt = this.state.bo ^ this.state.bt;
    this.state.bt = this.state.bt &~ this.state.bb;
    this.state.bv = this.state.aQ &~ this.state.c;
    this.state.bE = this.state.aQ ^ this.state.c;
    this.state.bE = this.state.bE | this.state.I;
    this.state.bE = this.state.aQ ^ this.state.bE;
    this.state.bE = this.state.bb | this.state.bE;
    // (A & ~aN) ^ aN reduces to A | aN; aT = ((A | aN) & ~Q) ^ bH is added into aB.
    this.state.aT = this.state.A &~ this.state.aN;
    this.state.aT = this.state.aN ^ this.state.aT;
    this.state.aT = this.state.aT &~ this.state.Q;
    this.state.aT = this.state.bH ^ this.state.aT;
    this.state.aB = this.state.aT ^ this.state.aB;
    this.state.aT = this.state.bF ^ this.state.A;
    this.state.ar = this.state.aT ^ this.state.ar;
    this.state.bH = this.state.I & this.state.ar;
    this.state.bH = this.state.bb | this.state.bH;
    this.state.ar = this.state.I &~ this.state.ar;
    this.state.aI = this.state.c | this.state.aT;
    this.state.W = this.state.aI | this.state.I;
    this.state.W = this.state.bW ^ this.state.W;
    this.state.bE = this.state.W ^ this.state.bE;
    this.state.bE = this.state.k & this.state.bE;
    this.state.aI = this.state.aI &~ this.state.I;
    // W is reloaded as A & ~bF for aS and bW, then narrowed to A & ~W, which is A & bF, ORed with
    // c, XORed with aQ, kept as I & ~W and XORed with aT.
    this.state.W = this.state.A &~ this.state.bF;
    this.state.aS = this.state.W ^ this.state.aS;
    this.state.aS = this.state.aS &~ this.state.bb;
    this.state.bW = this.state.W ^ this.state.c;
    this.state.W = this.state.A &~ this.state.W;
    this.state.W = this.state.c | this.state.W;
    this.state.W = this.state.aQ ^ this.state.W;
    this.state.W = this.state.I &~ this.state.W;
    this.state.W = this.state.aT ^ this.state.W;
    // (A & aN) ^ aN reduces to aN & ~A, kept as Q & ~n, XORed with bj and added into am; n is then
    // reloaded as (A & ~I) ^ ag.
    this.state.n = this.state.A & this.state.aN;
    this.state.n = this.state.aN ^ this.state.n;
    this.state.n = this.state.Q &~ this.state.n;
    this.state.n = this.state.bj ^ this.state.n;
    this.state.am = this.state.n ^ this.state.am;
    this.state.n = this.state.A &~ this.state.I;
    this.state.n = this.state.ag ^ this.state.n;
    this.state.by = this.state.n ^ this.state.by;
    this.state.by = this.state.Y &~ this.state.by;
    this.state.bj = this.state.Q &~ this.state.n;
    this.state.bj = this.state.au ^ this.state.bj;
    this.state.bj = this.state.Y & this.state.bj;
    // (A & ~bP) ^ bP reduces to bP & ~A; bU gains it, is kept as Y & ~bU, XORed with aH and
    // widened by e, then joins bj and h. bG afterwards keeps only the bits of the new h.
    this.state.au = this.state.A &~ this.state.bP;
    this.state.au = this.state.bP ^ this.state.au;
    this.state.bU = this.state.au ^ this.state.bU;
    this.state.bU = this.state.Y &~ this.state.bU;
    this.state.bU = this.state.aH ^ this.state.bU;
    this.state.bU = this.state.e | this.state.bU;
    this.state.au = this.state.Q &~ this.state.au;
    this.state.aH = this.state.A &~ this.state.bV;
    this.state.aH = this.state.bP ^ this.state.aH;
    this.state.aH = this.state.Q | this.state.aH;
    this.state.aH = this.state.n ^ this.state.aH;
    this.state.bj = this.state.aH ^ this.state.bj;
    this.state.bU = this.state.bj ^ this.state.bU;
    this.state.h = this.state.bU ^ this.state.h;
    this.state.bG = this.state.h & this.state.bG;
    // bJ = (Q & ~bU) ^ bU reduces to bU | Q, since the two terms never share a bit.
    this.state.bU = this.state.A &~ this.state.I;
    this.state.bU = this.state.bJ ^ this.state.bU;
    this.state.bJ = this.state.Q &~ this.state.bU;
    this.state.bJ = this.state.bU ^ this.state.bJ;
    // bU = (A & ag) ^ bP; the new bP = (Y & (I ^ (Q & bU))) ^ bx, widened by e and joined by av
    // and by, is folded into v.
    this.state.bU = this.state.A & this.state.ag;
    this.state.bU = this.state.bP ^ this.state.bU;
    this.state.bP = this.state.Q & this.state.bU;
    this.state.bP = this.state.I ^ this.state.bP;
    this.state.bP = this.state.Y & this.state.bP;
    this.state.bP = this.state.bx ^ this.state.bP;
    this.state.bP = this.state.e | this.state.bP;
    this.state.av = this.state.bU ^ this.state.av;
    this.state.by = this.state.av ^ this.state.by;
    this.state.bP = this.state.by ^ this.state.bP;
    this.state.v = this.state.bP ^ this.state.v;
    // With v updated, bP = L & ~v, so by = L & ~bP equals L & v; bd, still f | L, gains bP, is
    // cleared on aG and XORed with v. With L = 1100 and v = 1010: bP = 0100, by = 1000.
    this.state.bP = this.state.L &~ this.state.v;
    this.state.by = this.state.L &~ this.state.bP;
    this.state.bd = this.state.bP ^ this.state.bd;
    this.state.bd = this.state.bd &~ this.state.aG;
    this.state.bd = this.state.v ^ this.state.bd;
    this.state.av = this.state.f | this.state.bP;
    this.state.av = this.state.L ^ this.state.av;
    this.state.av = this.state.aG | this.state.av;
    this.state.bU = this.state.f | this.state.bP;
    this.state.bx = this.state.bP &~ this.state.f;
    // bj = v & ~L; aH and n both take f | bj, and by is reloaded as L | bj, which equals L | v,
    // then cleared on f and XORed with v.
    this.state.bj = this.state.v &~ this.state.L;
    this.state.aH = this.state.f | this.state.bj;
    this.state.n = this.state.f | this.state.bj;
    this.state.n = this.state.by ^ this.state.n;
    this.state.by = this.state.L | this.state.bj;
    this.state.aH = this.state.by ^ this.state.aH;
    this.state.aH = this.state.aG | this.state.aH;
    this.state.by = this.state.by &~ this.state.f;
    this.state.by = this.state.v ^ this.state.by;
    this.state.aH = this.state.by ^ this.state.aH;
    this.state.bj = this.state.bj &~ this.state.f;
    this.state.bj = this.state.bP ^ this.state.bj;
    this.state.bg = this.state.bj ^ this.state.bg;
    this.state.bj = this.state.L | this.state.v;
    this.state.aR = this.state.bj ^ this.state.aR;
    this.state.bj = this.state.aG &~ this.state.aR;
    this.state.bj = this.state.v ^ this.state.bj;
    this.state.av = this.state.aR ^ this.state.av;
    // aR = v ^ f; bP = (aR | aG) ^ bx and aR = (aR | aG) ^ n, with bx = bP & ~f taken before bP
    // was reloaded.
    this.state.aR = this.state.v ^ this.state.f;
    this.state.bP = this.state.aR | this.state.aG;
    this.state.bP = this.state.bx ^ this.state.bP;
    this.state.aR = this.state.aR | this.state.aG;
    this.state.aR = this.state.n ^ this.state.aR;
    this.state.n = this.state.v ^ this.state.L;
    this.state.bU = this.state.n ^ this.state.bU;
    this.state.bq = this.state.bU ^ this.state.bq;
    // au = (A & ci) ^ au, gated by Y, XORed with bB, cleared on e and XORed with aB, is folded
    // into af a second time; reads of af between the two updates saw the first.
    this.state.bU = this.state.A & this.state.ci;
    this.state.au = this.state.bU ^ this.state.au;
    this.state.au = this.state.Y & this.state.au;
    this.state.au = this.state.bB ^ this.state.au;
    this.state.au = this.state.au &~ this.state.e;
    this.state.au = this.state.aB ^ this.state.au;
    this.state.af = this.state.au ^ this.state.af;
    // The new af is split against P and d: au and aB both hold af & ~P, bB, bU and by all hold af
    // & P, n = af & d and bx = d & (P ^ af).
    this.state.au = this.state.af &~ this.state.P;
    this.state.aB = this.state.af &~ this.state.P;
    this.state.bB = this.state.af & this.state.P;
    this.state.bU = this.state.af & this.state.P;
    this.state.n = this.state.af & this.state.d;
    this.state.bx = this.state.P ^ this.state.af;
    this.state.bx = this.state.d & this.state.bx;
    this.state.by = this.state.af & this.state.P;
    // ci = (A & ci) ^ bV joins bk, which is kept as Y & ~bk, XORed with bJ, cleared on e and XORed
    // with am before the fold into V.
    this.state.ci = this.state.A & this.state.ci;
    this.state.ci = this.state.bV ^ this.state.ci;
    this.state.bk = this.state.ci ^ this.state.bk;
    this.state.bk = this.state.Y &~ this.state.bk;
    this.state.bk = this.state.bJ ^ this.state.bk;
    this.state.bk = this.state.bk &~ this.state.e;
    this.state.bk = this.state.am ^ this.state.bk;
    this.state.V = this.state.bk ^ this.state.V;
    // bk = bF & ~A, so am = bk | A equals bF | A; bJ = (am & ~c) ^ bF goes into aI and bH and on
    // into bE.
    this.state.bk = this.state.bF &~ this.state.A;
    this.state.am = this.state.bk | this.state.A;
    this.state.bJ = this.state.am &~ this.state.c;
    this.state.bJ = this.state.bF ^ this.state.bJ;
    this.state.aI = this.state.bJ ^ this.state.aI;
    this.state.bH = this.state.aI ^ this.state.bH;
    this.state.bE = this.state.bH ^ this.state.bE;
    // bE is XORed with z rather than folded into it; bE is then split against bl: bH and ci both
    // hold bl | bE, aI and bV both hold bE & ~bl.
    this.state.bE = this.state.bE ^ this.state.z;
    this.state.bH = this.state.bl | this.state.bE;
    this.state.aI = this.state.bE &~ this.state.bl;
    this.state.ci = this.state.bl | this.state.bE;
    this.state.bV = this.state.bE &~ this.state.bl;
    this.state.ar = this.state.bJ ^ this.state.ar;
    this.state.am = this.state.am &~ this.state.c;
    this.state.am = this.state.am &~ this.state.I;
    this.state.am = this.state.bv ^ this.state.am;
    this.state.am = this.state.k &~ this.state.am;
    // bL, still bF & ~c, gains bk, is widened by I, XORed with c and widened by bb before bv is
    // added.
    this.state.bL = this.state.bk ^ this.state.bL;
    this.state.bL = this.state.bL | this.state.I;
    this.state.bL = this.state.c ^ this.state.bL;
    this.state.bL = this.state.bb | this.state.bL;
    this.state.bv = this.state.c | this.state.bk;
    this.state.bv = this.state.bF ^ this.state.bv;
    this.state.aN = this.state.I & this.state.bv;
    this.state.aN = this.state.bW ^ this.state.aN;
    this.state.aN = this.state.aN &~ this.state.bb;
    this.state.aN = this.state.W ^ this.state.aN;
    this.state.bv = this.state.bv &~ this.state.I;
    this.state.bv = this.state.aT ^ this.state.bv;
    this.state.bL = this.state.bv ^ this.state.bL;
    this.state.bv = this.state.bk &~ this.state.c;
    this.state.bv = this.state.bk ^ this.state.bv;
    this.state.bv = this.state.I & this.state.bv;
    this.state.bv = this.state.bo ^ this.state.bv;
    // bt gains bv, is kept as k & ~bt, XORed with aN and folded into N.
    this.state.bt = this.state.bv ^ this.state.bt;
    this.state.bt = this.state.k &~ this.state.bt;
    this.state.bt = this.state.aN ^ this.state.bt;
    this.state.N = this.state.bt ^ this.state.N;
    // The call ends by splitting the new N against F: bt and bv both hold N & ~F, bo and W both
    // hold N & F, aN = F ^ N, and ap = (c | bk) ^ aT. With N = 1100 and F = 1010: 0100, 1000 and
    // 0110. These lanes keep these values after permute returns.
    this.state.bt = this.state.N &~ this.state.F;
    this.state.aN = this.state.F ^ this.state.N;
    this.state.bv = this.state.N &~ this.state.F;
    this.state.bo = this.state.N & this.state.F;
    this.state.W = this.state.N & this.state.F;
    this.state.ap = this.state.c | this.state.bk;
    this.state.ap = this.state.aT ^ this.state.ap;
  }
}
