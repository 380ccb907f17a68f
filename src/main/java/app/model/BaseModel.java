package app.model;

/**
 * Base of the app's data models.
 */
public abstract class BaseModel {
}
