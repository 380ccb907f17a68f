/*
 * Abstract ad model base that adds nothing to BaseModel.
 */
package ads.model;

import app.model.BaseModel;

abstract public class AdBase extends BaseModel {
}
