package zenvoRo.moDeviIn.multiEqu;

/** The banner driver under the name the refresh task uses. */
class progressDriv extends ProgressDriver {
}
