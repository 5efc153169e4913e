/*
 * Fills the game's English interface texts into static fields when initDialogTexts() is called;
 * until then every field declared here is null. The method only assigns values. Private fields
 * keep texts no other class reads, while texts read elsewhere go into static fields inherited from
 * StringTable. A few arrays are built from labels set earlier in the same call, so the order of
 * those steps matters. Two tables switch to other lists when GameMidlet.variant equals 7, which is
 * read at call time.
 */
package unnamed;

import main.GameMidlet;

/**
 * The English texts, filled by initDialogTexts().
 */
public final class DialogTextStrings extends StringTable {

    // Texts that no other class reads; the ones read elsewhere are declared in StringTable.
    private static String quitServerPrompt, goToWhisHint, proficiencyMaxHint, proficiencyTitle,
            deleteAccountTitle, gemLimitNotice, consignRubyNotice, equipLabel, unlockLabel,
            collectionBook, notEnough, maintenanceNotice, pickItemConfirm, luckyNumberLabel,
            whoToChoose, notificationLabel, autoRebornLabel, autoFunctionLabel,
            fusionForeverConfirm, fusionForeverLabel, fusionDanceLabel, incompleteInfoNotice,
            goHomeLabel, statusLabel, attackLabel, protectLabel, followLabel,
            discipleLabel, goToLabel, connectionLostNotice, lowGraphicsLabel, highGraphicsLabel,
            downloadLabel, clearDataLabel, clearDataWarning, cancelLabel, downloadPrompt,
            abracadabraText, congratulationsText, betterLuckText, futureGemPrompt, speedUpLabel,
            analogLabel1, analogLabel2, analogLabel3, inventoryPasswordLabel, enterSecurityPassword,
            securityPasswordRule, registerPrompt, changeAccountWarning, registerProtectLabel,
            rechargeMissionNotice, forumBuyGemsLabel, buyMoreGemsLabel, noItemsToBuy, holdUpHint,
            holdDownHint, pageLabel, upTopLabel, consignByGoldLabel, consignByGemLabel,
            consignByGoldFull, consignByGemFull, cancelConsignLabel, getMoneyLabel, soldLabel,
            sellingLabel, consignLabel, soundLabel1, soundLabel2, noEnemyLabel, rankLabel,
            activePointLabel, registeringLabel, sentMessageWait, messageNotDelivered,
            userForDiscipleLabel, messageDeliveredLabel, cannotSendMessage, predictedMessageSuccess,
            messageSendFailed, passwordLength6, privatePasswordNumeric, enterPrivatePassword,
            selectAccountLabel, noEmailOrPhone, noPasswordEntered, accountNameTooShort,
            invalidPhoneNumber, invalidEmail, registerNewAccount, selectServerLabel,
            forgetPasswordLabel, passwordLabel, messageLabel, noMessageLabel,
            cancelProtectionPrompt, recoverAccountNotice, phoneNumberLabel, emailLabel, accLabel,
            pwdLabel, recoverPasswordUrl, dragonBallLabel, characterLabel, accountLabel,
            accountServerLabel, noCharacterName, characterNameTooShort, characterNameTooLong,
            characterNeedRename, characterNameLabel, logInLabel1, logInLabel2, registerLabel,
            revengeLabel, pleaseWaitLabel, connectingLabel, downloadingLabel, errorRestartNotice,
            errorLabel, changeZoneLabel, selectZoneLabel, websiteForumLabel, serverLabel,
            attackSkillNoPoints, outOfSenzuBeans, alreadyInZone, afterJoinClassHint,
            serialNumberLabel, cardCodeLabel, payCardHint, payCardLabel, enterSerialNumber,
            enterCardCode, bilLabel, milLabel, continueLabel2, useLabel, yesLabel, noLabel,
            exitLabel, okLabel, rememberLabel, acceptLabel, cancelLabel2, selectLabel, enterLabel,
            openLinkLabel, newCharacterLabel, backLabel, killLabel, killBossLabel, goldLabel,
            gemLabel, rubyLabel, pkPointPrefix, attacksYouSuffix, notEnoughKi, youHaveReceived,
            youHaveLearnt, friendLabel, enemyLabel, noFriendLabel, worldChatLabel, changeFlagLabel,
            optionLabel, increaseResolutionLabel, decreaseResolutionLabel, serverNoticeLabel,
            specialAuraLabel, powerAuraLabel, smallScreenLabel, bigScreenLabel,
            exitToChangeScreenPrompt, chestLabel, zoneLabel, mapLabel, receiveItemLabel,
            receiveLabel, receiveAllLabel, flashingPointHint, earthOnlyNote, namekianOnlyNote,
            saiyanOnlyNote, powerRequiredLabel, yourPowerLabel, usedLabel, placeLabel, upgradeLabel,
            upgradingLabel, addShortcutLabel, intoPlaceLabel, moveToChestLabel1, moveToChestLabel2,
            chatLabel2, missLabel, donateLabel, receiveLabel2, doubleTapLabel, canHarvestLabel,
            restartUpdateNotice, onlineLabel, offlineLabel, makeFriendLabel, chatPlayerLabel,
            chatWithLabel, capsuleDonateLabel, personalCapsuleLabel, clanCapsuleLabel,
            giveBeanLabel, receiveBeanLabel, requestBeanLabel, timeSuffix, receivedLabel,
            powerLabel, joinDateLabel, clanLeaderLabel, clanCoLeaderLabel, powerPointsLabel,
            memberLabel, levelLabel2, clanBirthdayLabel, clanListLabel, notJoinedClan,
            enterClanNameLabel, clanNameLabel, clanChatLabel, enterClanNameCreate,
            enterClanSloganLabel, joinClanPrompt, selectClanIconLabel, requestJoinClanLabel,
            viewClanMemberLabel, orderCoLeaderLabel, orderLeaderLabel, dismissLabel,
            kickMemberLabel, pleaseEnterClanName, pleaseEnterClanSlogan, cannotFindClan,
            findingClanLabel, tradeLabel, notLockedTransaction, transactionNotLocked,
            lockedTransaction, transactionLocked, lockTransactionLabel, waitOpponentLock,
            pressDoneHint, doneLabel, opponentLabel, youLabel, lockLabel, transactionAmountLabel,
            moveToEquipmentLabel, removeLabel, saleLabel, enterMoneyToTrade, enterMoneyLabel,
            wrongAmountNotice, notEnoughMoneyNotice, enterQuantityToTrade, enterQuantityLabel,
            wrongQuantityNotice, alreadyHaveItem, unlockBeforeTrade, baseLabel, needLower,
            needLabel, freeLabel, selectItemLabel, randomLabel, helloText, whatBuyText,
            whatLearnText, tradeConfirmText, learnWithLabel, buyWithLabel, dyingActionNotice,
            useForCombine, useForTrade, noGemWorldChat, worldChatPriceLabel, tradeRequestSuffix,
            justUpgradePrefix, toLabel, potentialToWhis, potentialPointsLabel,
            achievementPointLabel, increaseLower, increaseLabel, onlyHavePrefix, potentialPtsSuffix,
            useQuestion, potentialPtsAdd, forHpQuestion, forKiQuestion, forAttackQuestion,
            forCriticalQuestion, atPrefix, potentialPointsFree, uronRecipesHint, hpLabel, kiLabel,
            attackLabel2, armorLabel, vitalityLabel, criticalLabel, levelLabel3, kiConsumeLabel,
            cooldownLabel, maxLevelReached, nextLevelRequired, potentialLabel, notLearntLabel,
            requireLabel, learnLabel, gainHpHint, gainMpHint, gainPowerHint, questPlaceLabel,
            noQuestLabel, completeRewardLabel, achievementQuestLabel, equipmentLabel, whatDoText,
            selectLabel2, selectLabel3, selectDestinationLabel, disableWorldChannelText,
            enableWorldChannelText, newGameLabel, playAccLabel, notRegisteredYet;
    /**
     * Arrays of text pieces. Every name ending in Pair holds exactly two strings, the first and
     * second line of a short label, and the second is empty when the label fits on one line. The
     * other arrays have their own lengths, noted where each is filled.
     */
    private static String[] messageLabelPair, peopleHairLabels, playerActions, addKeyQWE, addKey789,
            findQuestLines, reviveChoices, tipLines, chestPair, inventoryPair, combinePair, mapPair,
            givePair, receiveItemPair, zonePair, memberPair, chatClanPair, leaveClanPair,
            createClanPair, findClanPair, sloganArr, iconArr, requestBeanPair, clanOnlyMemberLines;
    /**
     * Two-level tables. Each row of the tab tables is a two-string line split, like the Pair
     * arrays, and characterNameGroups holds rows of name choices. All of them stay null until
     * initDialogTexts() runs.
     */
    private static String[][] menuTabsA, menuTabsB, discipleTabs, discipleTabsShort,
            characterNameGroups;

    /**
     * Sets every text in one pass. GameMidlet.variant must already hold its final value, since it
     * is checked here only once for each of the two variant tables. A second call builds fresh
     * arrays and replaces the stored references, and any array a caller kept from before keeps its
     * old contents.
     */
    public static void initDialogTexts() {
        // Most assignments here are independent literals. Only messageLabelPair, chestPair and
        // memberPair read a field set earlier in this method, so those three must stay after their
        // labels.
        quitServerPrompt = "Do you want to change server?";
        goToWhisHint = "Go to Whis (Beerus Planet) to learn skill";
        proficiencyMaxHint = "When reach maximum proficiency, go to Whis (Beerus Planet) to upgrade skill";
        proficiencyTitle = "Proficiency";
        deleteAccountTitle = "Delete account";
        gemLimitNotice = "You bought many gems today. Let's try again tomorrow!";
        consignRubyNotice = "When selling successfully, you will receive Ruby non Gem. Do you want to continue consign?";
        equipLabel = "Equip";
        unlockLabel = "Unlock";
        collectionBook = "Collection book";
        notEnough = "Not enough";
        maintenanceNotice = "Function in maintenance.";
        pickItemConfirm = "Are you sure you want to pick this item ?";
        // levelLabel has no declaration in this class, so this stores into the static field
        // inherited from StringTable, where other classes read it. continueLabel, menuLabel,
        // closeLabel, clearLabel, chatLabel, pressYLabel, pressHashLabel, agoLabel and raceNames
        // work the same way.
        levelLabel = "level";
        luckyNumberLabel = "Results lucky number";
        whoToChoose = "Who to choose";
        notificationLabel = "Notification";
        autoRebornLabel = "Auto reborn";
        autoFunctionLabel = "Auto function";
        fusionForeverConfirm = "Are you sure you fusion forever with your disciple? You will lost your disciple and all disciple's equip, all disciple's power will convert to your potential.";
        fusionForeverLabel = "Fusion dance forever";
        fusionDanceLabel = "Fusion dance";
        incompleteInfoNotice = "Please enter complete information";
        // Goes to the inherited continueLabel field, while continueLabel2 further down is private
        // to this class and holds the same text.
        continueLabel = "Continue";
        goHomeLabel = "Go home";
        statusLabel = "Status";
        attackLabel = "Attack";
        protectLabel = "Protect";
        followLabel = "Follow";
        discipleLabel = "Disciple";
        goToLabel = "Go to";
        connectionLostNotice = "Connection lost. Please try again later";
        lowGraphicsLabel = "Low graphics";
        highGraphicsLabel = "High graphics";
        downloadLabel = "Download";
        clearDataLabel = "Clear data";
        clearDataWarning = "When game have data errors, you should delete data. After delete data, you have to download data to play game.";
        cancelLabel = "Cancel";
        downloadPrompt = "Please download data to play";
        abracadabraText = "Abracadabra...";
        congratulationsText = "Congratulations my dear";
        betterLuckText = "Better luck next time my dear";
        futureGemPrompt = "Do you want go to future now with 1 gem ?";
        speedUpLabel = "Speed up";
        // The three analog fields hold equal text but are separate fields, so changing one leaves
        // the other two unchanged. The sound and log-in pairs below follow the same pattern.
        analogLabel1 = "Analog";
        analogLabel2 = "Analog";
        analogLabel3 = "Analog";
        inventoryPasswordLabel = "Inventory Password ";
        enterSecurityPassword = "Enter Security password";
        securityPasswordRule = "Security password must be 6 number.";
        registerPrompt = "Please enter your number phone or email ,then enter your password to create new account";
        changeAccountWarning = "You will lost your account forever if you change to another account,do you agree ?";
        registerProtectLabel = "Register to protect account";
        rechargeMissionNotice = "You must finish the mission find 6 star dragon ball to recharge";
        forumBuyGemsLabel = "Forum and Buy more gems";
        buyMoreGemsLabel = "Buy more gems";
        noItemsToBuy = "No items to buy";
        holdUpHint = "Hold up to get more";
        holdDownHint = "Hold down to get more";
        pageLabel = "Page";
        upTopLabel = "Up top";
        // A \n splits a button label over several lines, so consignByGoldLabel is the two-line
        // form of consignByGoldFull and shows "Consign by" above "gold".
        consignByGoldLabel = "Consign by\ngold";
        consignByGemLabel = "Consign by\ngem";
        consignByGoldFull = "Consign by gold";
        consignByGemFull = "Consign by gem";
        cancelConsignLabel = "Cancel\nconsign";
        getMoneyLabel = "Get\nmoney";
        soldLabel = "Sold";
        sellingLabel = "Selling";
        consignLabel = "Consign";
        soundLabel1 = "Sound";
        soundLabel2 = "Sound";
        noEnemyLabel = "No enemy";
        rankLabel = "Rank";
        activePointLabel = "Active point";
        registeringLabel = "Registering";
        sentMessageWait = "Sent message, please wait for confirmed message.";
        messageNotDelivered = "Message can not be delivered. Please check your account and restart game.";
        userForDiscipleLabel = "User for\ndisciple";
        messageDeliveredLabel = "Message delivered";
        cannotSendMessage = "Can not send message";
        predictedMessageSuccess = "Congratulation, you have just send predicted message successfully.";
        messageSendFailed = "Message sending failed.";
        passwordLength6 = "Password must be 6 characters length.";
        privatePasswordNumeric = "Enter number for private password only.";
        enterPrivatePassword = "Enter private password";
        selectAccountLabel = "Select account";
        noEmailOrPhone = "You didn't enter you email or phone number.";
        noPasswordEntered = "You didn't enter password";
        accountNameTooShort = "Account name must be longer than 5 character";
        invalidPhoneNumber = "Phone number is invalid. Please enter like these following form: 0912345678 or 84918765432";
        invalidEmail = "Email is invalid. Please enter like these following form: yournamehere@yahoo.com or yournamehere@gmail.com";
        registerNewAccount = "Register\nnew\naccount";
        selectServerLabel = "Select\nserver";
        forgetPasswordLabel = "Forget pwd";
        passwordLabel = "Password";
        String[] registerHint = {"Didn't have account? Please", "choose register menu."};
        messageLabel = "Message";
        // Built right after messageLabel is set, so slot 0 is "Message" and slot 1 is empty. If
        // this came before that assignment, slot 0 would hold null, because the array takes the
        // reference messageLabel holds at that moment.
        messageLabelPair= new String []{messageLabel,""};
        noMessageLabel = "No message";
        cancelProtectionPrompt = "Do you want to cancel account protection function ?";
        recoverAccountNotice = "Please check your account information carefully to recover account, in case forgot password\n";
        phoneNumberLabel = "Phone number";
        emailLabel = "Email";
        accLabel = "Acc";
        pwdLabel = "Pwd";
        recoverPasswordUrl = "To recover password, please visit website http://game-portal.example/matkhau";
        dragonBallLabel = "Dragon Ball";
        characterLabel = "Character";
        accountLabel = "Account";
        accountServerLabel = "Account server";
        noCharacterName = "You didn't enter character name";
        characterNameTooShort = "Character name can not too short";
        characterNameTooLong = "Character name can not longer than 15 characters";
        characterNeedRename = "Character need to change name";
        characterNameLabel = "Character name";
        logInLabel1 = "Log in";
        logInLabel2 = "Log in";
        registerLabel = "Register";
        revengeLabel = "Revenge";
        pleaseWaitLabel = "Please wait";
        connectingLabel = "Connecting";
        downloadingLabel = "Downloading ";
        errorRestartNotice = "Error! please restart game.";
        errorLabel = "Error!.";
        changeZoneLabel = "Change zone";
        selectZoneLabel = "Select zone";
        websiteForumLabel = "Website\nforum";
        serverLabel = "Server";
        String[] tabNames = {"Inventory","Skill","Potential","Info","Equipment"};
        // Three slots: index 0 is empty, and indexes 1 and 2 are the people and hair prefixes,
        // each ending in a space so a value can follow directly.
        peopleHairLabels = new String[]{"", "People: ", "Hair: "};
        // The default three names are stored first. The block below replaces the whole array only
        // when GameMidlet.variant equals 7, and that array also has three entries, so readers get
        // three race names either way.
        raceNames = new String[]{"Earth", "Namekian", "Saiyan"};
        // Variant 7 uses its own race names
        if (GameMidlet.variant == 7) {
            raceNames = new String[]{"Earth dragon", "Green dragon", "Red dragon"};
        }
        // Ten action labels kept at indexes 0 to 9 in this order.
        playerActions = new String[]{"Challenge", "Practice", "PK", "Add friend", "Invite clan", "Recover", "Information", "Private chat", "Invite to clan", "Block invite to clan"};
        // Four tabs, each a two-line split such as "Inven-" over "tory". menuTabsB below is the
        // same list with a Clan tab inserted at index 3, which moves Function from index 3 to
        // index 4.
        menuTabsA = new String[][]{{"Quest", ""}, {"Inven-", "tory"}, {"Skill", ""}, {"Func-", "tion"}};
        menuTabsB = new String[][]{{"Quest", ""}, {"Inven-", "tory"}, {"Skill", ""}, {"Clan", ""}, {"Func-", "tion"}};
        // discipleTabsShort is this table without its last Inventory row, so indexes 0 and 1 mean
        // the same in both.
        discipleTabs = new String[][]{{"Dis-", "ciple"}, {"Status", ""}, {"Inven-", "tory"}};
        discipleTabsShort = new String[][]{{"Dis-", "ciple"}, {"Status", ""}};
        // Eight slots: the first three are key labels, and the last five are empty strings rather
        // than null. addKey789 uses the same layout for keys 7, 8 and 9.
        addKeyQWE = new String[]{"Add\nkey Q", "Add\nkey W", "Add\nkey E", "", "", "", "", ""};
        addKey789 = new String[]{"Add\nkey 7", "Add\nkey 8", "Add\nkey 9", "", "", "", "", ""};
        attackSkillNoPoints = "Your current attack skill didn't add points";
        outOfSenzuBeans = "Out of Senzu Bean. Come back and harvest more";
        alreadyInZone = "You are already in this zone";
        // Four parts. The first three carry the spaces needed around two inserted values, so "Find
        // " + A + " at " + B + " to receive quest." reads as one sentence. The fourth is a
        // complete line of its own.
        findQuestLines = new String[]{"Find ", " at ", " to receive quest.", "You now complete all quests of this version, please wait for upcoming version."};
        // Four choices. The last one is broken over four lines by its \n characters.
        reviveChoices = new String[]{"Exhausted", "Wait", "Return home", "Revive\nnow\n(1 gem)"};
        String[] mainTabs = {"Map", "Quest", "Clan"};
        // Thirteen tips. The comma after the last one is allowed in a Java array initializer and
        // adds no empty entry.
        tipLines = new String[]{"Senzu Bean is used for recovering HP and KI immediately",
            "You can only keep 10 Senzu Beans belong with you. If you want to have more, ask from your clan's friend",
            "All skills can be learnt free at Kame-Sennin, when you have enough potential points",
            "You can not fly or use skill if out of KI",
            "Attack monsters with your clan's friend will bring more potential points than training alone",
            "Training with your friends at appropriate zone will brought more potential points than attack monsters",
            "When upgraded, Senzu Bean will recover more HP and KI",
            "Login daily to get free Gem",
            "Chicken drumsticks will recover 100% HP and KI. Tomato recover 100% KI. Carrot recover 100% HP",
            "Senzu Bean tree will ripe after a period, even though you are offline",
            "If you don't login in 3 days, you power will decrease because of your laziness",
            "Your strength will decrease when attack monster, but it will increase when you stop",
            "Out of Gem? Go find NPC Bora",};
        afterJoinClassHint = "After join class, you can receive quest from Head Master";
        serialNumberLabel = "Serial number";
        cardCodeLabel = "Card's code";
        payCardHint = "Pay Vina ,Mobi, Viettel, VTC";
        payCardLabel = "Pay card";
        enterSerialNumber = "Please enter serial number";
        enterCardCode = "Please enter card's code";
        bilLabel = "bil";
        milLabel = "mil";
        // menuLabel, closeLabel, clearLabel and chatLabel here store into inherited fields, while
        // continueLabel2 and the other labels in this run are private to this class.
        menuLabel = "Menu";
        closeLabel = "Close";
        clearLabel = "Clear";
        continueLabel2 = "Continue";
        useLabel = "Use";
        yesLabel = "Yes";
        noLabel = "No";
        exitLabel = "Exit";
        chatLabel = "Chat";
        okLabel = "OK";
        rememberLabel = "Remember";
        acceptLabel = "Accept";
        cancelLabel2 = "Cancel";
        selectLabel = "Select";
        enterLabel = "Enter";
        openLinkLabel = "Open link";
        newCharacterLabel = "New character";
        backLabel = "Back";
        killLabel = "Kill";
        killBossLabel = "Kill boss";
        goldLabel = "gold";
        gemLabel = "gem";
        rubyLabel = "ruby";
        // pkPointPrefix ends in a space and attacksYouSuffix begins with one, so a number or a
        // name joined to either needs no extra separator.
        pkPointPrefix = "You PK point is ";
        attacksYouSuffix = " attacks you";
        notEnoughKi = "Not enough KI to use";
        youHaveReceived = "You have received";
        // Ends in a space, unlike youHaveReceived above, so text appended to this one needs no
        // separator.
        youHaveLearnt = "You have learnt ";
            // Friend
        friendLabel = "Friend";
            // Enemy
        enemyLabel = "Enemy";
            // No friend
        noFriendLabel = "No friend";
            // World chat
        worldChatLabel = "World chat";
            // Change flag
        changeFlagLabel = "Change flag";
            // Option
        optionLabel = "Option";
        // Increase resolution (strong devices)
        increaseResolutionLabel = "Increase resolution (strong devices)";
            // Decrease resolution (weak devices)
        decreaseResolutionLabel = "Decrease resolution (weak devices)";
            // Server notice
        serverNoticeLabel = "Server notice";
            // Special aura
        specialAuraLabel = "Special aura";
            // Power aura
        powerAuraLabel = "Power aura";
            // Small screen
        smallScreenLabel = "Small screen";
            // Big screen
        bigScreenLabel = "Big screen";
            // Do you want to exit game to change screen size?
        exitToChangeScreenPrompt = "Do you want to exit game to change screen size?";
        chestLabel = "Chest";
        // Built after chestLabel is set, so slot 0 is "Chest". Reading chestLabel before its
        // assignment would store null.
        chestPair = new String[]{chestLabel, ""};
        inventoryPair = new String[]{"Inven-", "tory"};
        combinePair = new String[]{"Combine", ""};
        mapPair = new String[]{"Map", ""};
        givePair = new String[]{"Give", "item"};
        receiveItemPair = new String[]{"Receive", "item"};
        zonePair = new String[]{"Zone", ""};

        // zoneLabel and mapLabel carry the same words as slot 0 of zonePair and mapPair, but they
        // are separate fields, so changing one does not change the other.
        zoneLabel = "Zone";
        mapLabel = "Map";
        receiveItemLabel = "Receive item";
        receiveLabel = "Receive";
        receiveAllLabel = "Receive All";
        flashingPointHint = "Go to the flashing point on the map for quest";
        earthOnlyNote = "For Earth only\n";
        namekianOnlyNote = "For Namekian Only\n";
        saiyanOnlyNote = "For Saiyan Only\n";
        powerRequiredLabel = "Power required";
        yourPowerLabel = "Your power";
        usedLabel = "Used";
        placeLabel = "place";
        upgradeLabel = "Upgrade";
        upgradingLabel = "Upgrading";
        addShortcutLabel = "Add\nShort cut";
        // Ends with a space after its second line, so a value joined after it stays separated.
        intoPlaceLabel = "Into\nplace ";
        moveToChestLabel1 = "Move to\nchest";
        moveToChestLabel2 = "Move to\nchest";
        chatLabel2 = "Chat";
        missLabel = "Miss";
        donateLabel = "Donate";
        receiveLabel2 = "Receive";
        doubleTapLabel = "Double Tap";
        canHarvestLabel = "Can harvest";
        // Both prompts store into inherited fields. Each ends with an open parenthesis and a
        // space, with no closing parenthesis in the string itself.
        pressYLabel = "Press Y to accept (";
        pressHashLabel = "Press # to accept (";
        restartUpdateNotice = "Please restart game to update data";
        onlineLabel = "Online";
        offlineLabel = "Offline";
        makeFriendLabel = "Make friend";
        chatPlayerLabel = "Chat player";
    
        chatWithLabel = "Chat with";
    
        capsuleDonateLabel = "Capsule Donate";
        personalCapsuleLabel = "Personal Capsule";
        clanCapsuleLabel = "Clan's Capsule";
        giveBeanLabel = "Give bean";
        receiveBeanLabel = "Receive bean";
        requestBeanLabel = "Request bean";
        timeSuffix = " time";
        receivedLabel = "Received";
        powerLabel = "Power";
        joinDateLabel = "Join date";
        clanLeaderLabel = "Clan Leader";
        clanCoLeaderLabel = "Clan coleader";
        powerPointsLabel = "Power points";
        memberLabel = "Member";
        // Same ordering rule as chestPair: slot 0 is "Member" only because memberLabel is assigned
        // on the line before.
        memberPair = new String[]{memberLabel, ""};
        chatClanPair = new String[]{"Chat", "clan"};
        leaveClanPair = new String[]{"Leave", "clan"};
        createClanPair = new String[]{"Create", "clan"};
        findClanPair = new String[]{"Find", "clan"};
        // sloganArr and iconArr each hold one string, unlike the two-slot Pair arrays around them.
        sloganArr = new String[]{"Slogan"};
        iconArr = new String[]{"Icon"};
        requestBeanPair = new String[]{"Request", "bean"};
        levelLabel2 = "Level";
        clanBirthdayLabel = "Clan birthday";
        clanListLabel = "Clan list";
        notJoinedClan = "Not joint clan";
        // Five pieces. Every piece after the first begins with a space, so joining them in order
        // gives continuous text.
        clanOnlyMemberLines = new String[]{"You are the only one", " member of this clan.", " Someone may request to join.", " You can select other players", " to invite them join clan"};
        enterClanNameLabel = "Enter clan's name";
        clanNameLabel = "Clan's name";
        clanChatLabel = "Clan chat";
        enterClanNameCreate = "Enter clan's name you want to create";
        enterClanSloganLabel = "Enter clan's slogan";
        joinClanPrompt = "Do you want to join clan ";
        selectClanIconLabel = "Select clan's icon";
        requestJoinClanLabel = "Request join\nclan";
        viewClanMemberLabel = "View clan's\nmember";
        orderCoLeaderLabel = "Order\ncoleader";
        orderLeaderLabel = "Order\nleader";
        dismissLabel = "Dismiss";
        kickMemberLabel = "Kick member";
        pleaseEnterClanName = "Please enter clan's name";
        pleaseEnterClanSlogan = "Please enter clan's slogan";
        cannotFindClan = "Can not find clan";
        // agoLabel is an inherited field, so classes other than this one read the value stored
        // here.
        agoLabel = "ago";
        findingClanLabel = "Finding clan";
        tradeLabel = "Trade";
        // notLockedTransaction and lockedTransaction begin with a space, so any name placed before
        // them needs no separator. transactionNotLocked and transactionLocked are full sentences
        // on their own.
        notLockedTransaction = " didn't lock transaction";
        transactionNotLocked = "Transaction is not locked";
        lockedTransaction = " locked transaction";
        transactionLocked = "Transaction is locked";
        lockTransactionLabel = "Lock transaction";
        waitOpponentLock = "Wait opponent to lock transaction";
        pressDoneHint = "Press 'Done'";
        doneLabel = "Done";
        opponentLabel = "Opponent";
        youLabel = "You";
        lockLabel = "Lock";
        transactionAmountLabel = "Transaction amount";
        moveToEquipmentLabel = "Move to Equipment";
        removeLabel = "Remove";
        saleLabel = "Sale";
        enterMoneyToTrade = "Enter money to trade";
        enterMoneyLabel = "Enter money";
        wrongAmountNotice = "Enter wrong amount, please try again";
        notEnoughMoneyNotice = "Not enough money, please try again";
        enterQuantityToTrade = "Enter quantity you want to trade";
        enterQuantityLabel = "Enter quantity";
        wrongQuantityNotice = "Enter wrong quantity, please try again";
        alreadyHaveItem = "You already have this item";
        unlockBeforeTrade = "Please unlock before trade this item";
        baseLabel = "Base";
        needLower = "need";
        needLabel = "Need";
        freeLabel = "Free";
        selectItemLabel = "Select item";
        randomLabel = "Random";
        helloText = "Hello!";

        whatBuyText = "What do you want to buy?";

        whatLearnText = "What do you want to lear?";

        tradeConfirmText = "Are you sure you want to trade with those items?";

        learnWithLabel = "Learn with";

        buyWithLabel = "Buy with";
        dyingActionNotice = "You can not perform this action when dying";
        useForCombine = "Use\nfor\ncombine";
        useForTrade = "Use\nfor\ntrade";
        noGemWorldChat = "You don't have enough gem to chat on world channel";
        worldChatPriceLabel ="Chat on world channel (5 gems)";
        // Begins with a space and ends the question, so only the text placed before it is left to
        // supply, for example a player name.
        tradeRequestSuffix=" want to trade with you, do you accept?";
        // justUpgradePrefix and toLabel join around two values: "You have just upgrade " + A + "
        // to " + B.
        justUpgradePrefix= "You have just upgrade ";
        toLabel=" to ";
        potentialToWhis="potential to Whis to learn";
        potentialPointsLabel ="Potential points";
        achievementPointLabel="Achievement point";
        increaseLower="increase";
        increaseLabel="Increase";
        // These pieces have spaces placed for joining with numbers. onlyHavePrefix + 3 +
        // potentialPtsSuffix gives "You only have 3 potential pts. Let's practice more to earn ",
        // and useQuestion + 100 + potentialPtsAdd + 20 + forHpQuestion gives "Do you want to use
        // 100 potential pts to add 20 for HP?".
        onlyHavePrefix="You only have ";
        potentialPtsSuffix=" potential pts. Let's practice more to earn ";
        useQuestion="Do you want to use ";
        potentialPtsAdd=" potential pts to add ";
        forHpQuestion=" for HP?";
        forKiQuestion=" for KI?";
        forAttackQuestion=" for attack?";
        forCriticalQuestion=" for critical?";
        // Joins the same way: atPrefix + 500 + potentialPointsFree reads "At 500 potential points,
        // you can upgrade for free ". uronRecipesHint begins with a period, so it closes whatever
        // sentence is placed before it.
        atPrefix="At ";
        potentialPointsFree=" potential points, you can upgrade for free ";
        uronRecipesHint=". Or see Uron to buy recipes faster.";
        hpLabel = "HP";
        kiLabel = "KI";
        attackLabel2 = "Attack";
        armorLabel = "Armor";
        vitalityLabel = "Vitality";
        criticalLabel = "Critical";
        levelLabel3 = "Level";
        // kiConsumeLabel ends with a colon and space, and nextLevelRequired and requireLabel end
        // with a space, so a value can be appended to each directly. potentialLabel is lower case
        // so it fits mid-sentence.
        kiConsumeLabel = "KI consume: ";
        cooldownLabel="Cooldown";
        maxLevelReached = "Maximum level reached";
        nextLevelRequired = "Next level required ";
        potentialLabel = "potential";
        notLearntLabel = "Not learnt";
        requireLabel = "Require ";
        learnLabel = "Learn";
        gainHpHint = "to gain 20 HP";
        gainMpHint = "to gain 20 MP";
        gainPowerHint = "to gain 1 power point";
        // Three rows of three names, as many rows as raceNames has entries. When
        // GameMidlet.variant equals 7, the whole table is replaced below by another three-by-three
        // table, so its shape is the same in both cases.
        characterNameGroups = new String[][]{{"Gohan", "Krillin", "Yamcha"}, {"Dende", "Piccolo", "Kami"}, {"Vegeta", "Raditz", "Kakarot"}};
        if (GameMidlet.variant == 7) {
            characterNameGroups = new String[][]{{"Hango", "Linkhi", "Chayam"}, {"Deden", "Cololo", "Mika"}, {"Tageve", "Ditra", "Rotkaka"}};
        }
        questPlaceLabel = "Quest place";
        noQuestLabel = "You don't have quest";
        completeRewardLabel = "Complete, reward ";
        achievementQuestLabel = "Achievement quest";
        equipmentLabel = "Equipment";
        whatDoText = "What do you want to do";
        selectLabel2 = "Select";
        selectLabel3 = "Select";
        selectDestinationLabel = "Select your destination";
        disableWorldChannelText = "OK to disable World Channe";
        enableWorldChannelText = "OK to enable world channel";
        newGameLabel = "New game";
        playAccLabel = "Play acc";
        notRegisteredYet = "Not register yet";
        // Read by other classes; no row above had these texts.
        sendLabel = "Send";
        introText = "Touch the screen to move your character";
        beanRequestLine = "Request bean";
        joinRequestLine = "Request to join clan";
        basicLabel = "Basic";
        advancedLabel = "Advanced";
        buyLabel = "Buy";
        // shopCloseLabel has the same text as closeLabel but is a separate inherited field, so
        // either can be changed alone. gemUnitLabel and goldUnitLabel likewise copy the words of
        // gemLabel and goldLabel.
        shopCloseLabel = "Close";
        shopTitle = "Shop";
        gemUnitLabel = "gem";
        goldUnitLabel = "gold";
        // Five tabs, each split into two lines like the other tab tables. The one-line tabs Other
        // and Selling have an empty second line.
        consignTabTitles = new String[][]{{"Equip-", "ment"}, {"Acces-", "sory"}, {"Sup-", "port"}, {"Other", ""}, {"Selling", ""}};
        // The last assignment. Every field set in this method receives a non-null literal or a
        // newly built array, so after the method returns, none of the fields it sets is null.
        pleaseWaitText = "Please wait...";
    }

}
