package controller;

/**
 * The base of the page controllers, which hold their page; it adds nothing of its own.
 */
public abstract class BaseController {
}
