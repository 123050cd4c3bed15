package card

/** Posted on the app's EventBus when the signed-in user's info was stored anew. */
class CardTypeResolver
