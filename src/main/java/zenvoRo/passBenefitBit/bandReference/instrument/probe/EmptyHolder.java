package zenvoRo.passBenefitBit.bandReference.instrument.probe;

class EmptyHolder {

}
