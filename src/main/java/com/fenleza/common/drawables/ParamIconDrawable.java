package com.fenleza.common.drawables;

/**
  *
  * {@link BaseIconDrawable} with a parameter "variant"
  *<br>
  *<br>
  */
public abstract class ParamIconDrawable extends BaseIconDrawable {

    /*
     * Constructor
     */
    public ParamIconDrawable (int variant) {
		super();

		// The variant is set after the super constructor has returned. PlusIcon reads it only when
		// drawing.
		this.variant = variant;
    }

    protected int variant = 1;
}
